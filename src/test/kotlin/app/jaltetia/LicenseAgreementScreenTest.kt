package app.jaltetia

import android.os.Looper
import androidx.camera.core.impl.utils.executor.navigateToNextLicense
import androidx.fragment.app.FragmentActivity
import app.notifications.FragmentProvider
import org.junit.After
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneverification.ViewModelProviderFactory
import testutil.idleUntil

/** The licence agreement screen, which renders LicenseScreen over the view model of the started graph. */
@RunWith(RobolectricTestRunner::class)
class LicenseAgreementScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun movingOnToTheNextLicenceLeavesTheAgreementScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = LicenseAgreementScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen's own view model (its factory's licence index), as LicenseScreen's view-licences tap uses it.
        val viewModel = ViewModelProviderFactory(screen, FragmentProvider(screen, 12), 5).invoke() as LicenseAgreementViewModel
        assertFalse(activity.isFinishing)

        viewModel.navigateToNextLicense()
        // The compose content sees the event on its next frame.
        idleUntil(Duration.ofMillis(20)) { activity.isFinishing }

        // The screen acts on the replace event once, by going back (here: leaving the activity), and clears it.
        assertTrue(activity.isFinishing)
        assertNull(viewModel.selectedLicense.value)
    }
}
