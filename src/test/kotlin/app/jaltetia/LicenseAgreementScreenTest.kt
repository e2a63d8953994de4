package app.jaltetia

import android.os.Looper
import androidx.camera.core.impl.utils.executor.navigateToNextLicense
import androidx.fragment.app.FragmentActivity
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userServerAt
import app.content.state.ContentData
import app.featureflags3.emptyUserFeatureAccountConfig
import app.napoleon.JalteTia
import app.napoleon.license.LicenseAgreementUiState
import app.notifications.FragmentProvider
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import org.junit.Assert.assertEquals
import testhosts.LoopbackHttpServer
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

    @Test
    fun continuingSendsTheHeldLicencesToTheUserServerAndLeaves() {
        fixedAccountConfig(emptyUserFeatureAccountConfig().copy(availableLicenses = listOf(JalteTiaType.CASINO)))
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":null}""") { request ->
            if (request.requestLine.startsWith("GET") && "playerLicence" in request.requestLine) {
                """{"success":true,"data":{"casino":{"isLocked":true,"isProtected":true}}}"""
            } else {
                """{"success":true,"data":null}"""
            }
        }.use { server ->
            userServerAt(server.baseUrl + "user/")
            loggedIn()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val screen = LicenseAgreementScreen()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            val viewModel = screen.viewModel.value as LicenseAgreementViewModel
            // The config's licences, each as the user server holds it.
            idleUntil { viewModel.stateFlow.value is ContentData }
            assertEquals(listOf(JalteTia(JalteTiaType.CASINO, true, true)), ((viewModel.stateFlow.value as ContentData).data as LicenseAgreementUiState).licenses)

            viewModel.navigateToNextLicense()
            idleUntil { activity.isFinishing && server.received.any { it.requestLine.startsWith("POST") } }

            val post = server.received.single { it.requestLine.startsWith("POST") }
            assertTrue(post.requestLine, "playerLicence" in post.requestLine)
            assertTrue(post.body, post.body.contains("casino") && post.body.contains("\"isLocked\":true"))
            assertTrue(activity.isFinishing)
        }
    }
}
