/*
 * Checks that SettingsUsageStatisticsFragment shows the stored usage-statistics setting in its
 * switch. It also checks that tapping the row turns that setting off, both on screen and in the
 * AnalyticsProvider taken from the Koin graph.
 */
package app.clicklisteners

import analytics.AnalyticsProvider
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class SettingsUsageStatisticsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun switchShowsTheStoredSettingAndTappingTheRowTurnsStatisticsOff() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SettingsUsageStatisticsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding!!
        // The stored setting starts on, and the switch only shows it once the fragment has loaded
        // it, hence the wait.
        idleUntil { binding.settingSwitch.isChecked }
        assertTrue(binding.settingSwitch.isChecked)

        binding.settingUsageStatistics.performClick()
        // Draining the main looper lets the click's work finish before the switch and the provider
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(binding.settingSwitch.isChecked)
        // Reads the graph's provider, so the check covers the stored setting and not only the
        // switch.
        assertFalse(GlobalContext.get().get<AnalyticsProvider>().isUsageStatisticsEnabled())
    }
}
