package app.analytics2

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.payments.ConfigFetchingApiClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer
import java.io.File
import testutil.idleUntil

/** The registration ID-document scan screen: a picked photo is staged, submit uploads it to the KYC server. */
@RunWith(RobolectricTestRunner::class)
class RegistrationKycScanFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anAcceptedScanUploadClosesTheScreen() {
        LoopbackHttpServer(200, "application/json", """{"status":"success"}""").use { server ->
            val config = userServerAt(server.baseUrl)
            GlobalContext.get().get<ConfigFetchingApiClient>()
                .syncConfig(config.copy(kycEndpoint = server.baseUrl, kycAuthorization = "kyc-key")).blockingAwait()
            loggedIn()
            userEventLoggerInGraph()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = RegistrationKycScanFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val presenter = fragment.presenterLazy.value as RegistrationKycScanPresenter

            // The image picker hands the camera photo to the screen's presenter, as its photo callback does.
            val photo = File(activity.cacheDir, "scan.jpg")
            presenter.saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), photo)
            idleUntil { presenter.stateHolder.currentState().imagePath != null }
            fragment.binding!!.submitButton.performClick()
            idleUntil { activity.isFinishing }

            val upload = server.received.single { "parseIdentityCard" in it.requestLine }
            assertTrue(upload.requestLine, upload.requestLine.startsWith("POST /parseIdentityCard"))
            assertTrue(upload.headers.toString(), upload.headers["content-type"]!!.startsWith("multipart/form-data"))
            assertTrue(activity.isFinishing)
        }
    }
}
