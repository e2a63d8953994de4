package app.clicklisteners

import analytics.AnalyticsProvider
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.norrivia.games.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsUsageStatisticsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun switchShowsTheAnalyticsSettingAndTappingTheRowTurnsItOff() {
        // The started graph's analytics provider: usage statistics are on until the user turns them off.
        val analytics = GlobalContext.get().get<AnalyticsProvider>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        val fragment = SettingsUsageStatisticsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val switch = root.findViewById<SwitchCompat>(R.id.setting_switch)!!
        waitFor { switch.isChecked }
        assertEquals(true, switch.isChecked)

        root.findViewById<View>(R.id.settingUsageStatistics)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, switch.isChecked)
        assertEquals(false, analytics.isUsageStatisticsEnabled())
    }
}
