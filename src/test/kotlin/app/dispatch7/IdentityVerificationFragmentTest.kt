/*
 * Tests identity verification from a camera result to the upload. A user session is pushed into
 * the repository's login events and the fragment is added to a themed activity. A small JPEG
 * written to a cache file is then handed over as the capture result. The test uploads it against a
 * loopback server, then checks the request, the presenter's cleared state and the logged success
 * event.
 */
package app.dispatch7

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import analytics.wiring.AnalyticsManager
import analytics.wiring.testAnalyticsData
import androidx.fragment.app.FragmentActivity
import app.consent.UserManager
import app.consent.UserRepository
import app.consent.userServerAt
import app.user.session.UserSessionData
import databinding.FragmentIdentityVerificationBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testhosts.LoopbackHttpServer
import java.io.File
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class IdentityVerificationFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aCapturedPhotoIsUploadedAsTheVerificationDocument() {
        // Every request gets a success answer with null data.
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":null}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            // Sets the analytics config, then pushes a session with account id 7 into the
            // repository's login events; UserId=7 is checked in the log at the end.
            GlobalContext.get().get<AnalyticsManager>().analyticsConfig = testAnalyticsData
            (GlobalContext.get().get<UserManager>() as UserRepository).loginEvents
                .onNext(UserSessionData(7L, "ana", null, "s-1", null, null, null, null, "t"))
            val controller = Robolectric.buildActivity(FragmentActivity::class.java)
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            // The theme is set on the activity before setup() creates it.
            val activity = controller.setup().get()
            val fragment = IdentityVerificationFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

            // The camera wrote its capture into the file the fragment handed it.
            val photo = File(activity.cacheDir, "capture.jpg")
            // Writes a 40 by 30 red bitmap as a JPEG at quality 90; use closes the stream so the
            // file is complete before it is read.
            photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            fragment.photoFile = photo
            // Passes the request code and RESULT_OK with no data intent; the image is read from
            // photoFile.
            fragment.onActivityResult(5611, Activity.RESULT_OK, null)
            val presenter = fragment.viewModel.value as IdentityVerificationPresenter
            idleUntil { presenter.stateHandler.getUiState().imagePath != null }
            // The UI state holds the path of the file that was handed over.
            assertEquals(photo.path, presenter.stateHandler.getUiState().imagePath)

            (fragment.binding as FragmentIdentityVerificationBinding).uploadButton.performClick()
            // Filters the requests the server has received so far, each time it is called.
            fun uploads() = server.received.filter { "uploadDocumentVerification" in it.requestLine }
            idleUntil { uploads().isNotEmpty() }

            // single() fails if the upload was sent more than once.
            val upload = uploads().single()
            assertEquals("POST /user/api/v1/uploadDocumentVerification HTTP/1.1", upload.requestLine)
            // The request body must contain the text "verification_photo_".
            assertTrue(upload.body, upload.body.contains("verification_photo_"))
            // Once the server took it: the photo is cleared and the screen goes back.
            idleUntil { presenter.canNavigateNext }
            assertTrue(presenter.canNavigateNext)
            // The presenter's image path is cleared after the accepted upload.
            assertEquals(null, presenter.imagePath)
            // Its success event names the account, not the session's token.
            fun successes() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("logEvent VerifyIdentity_Success") }
            // ShadowLog keeps the platform log calls made under the FirebaseAnalytics tag. The
            // test waits for the success event's line among them.
            idleUntil { successes().isNotEmpty() }
            assertTrue(successes().single(), "UserId=7" in successes().single())
        }
    }
}
