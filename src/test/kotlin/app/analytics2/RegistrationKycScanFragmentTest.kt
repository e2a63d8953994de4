/*
 * Runs the KYC scan screen against a loopback server whose answer reads the mutable status on
 * every request. The user server and KYC endpoint both point at that server. The test signs in and
 * opens UserAccountActivity at REGISTRATION_KYC_SCAN, then stages a photo through the presenter.
 * The first submit gets "failure" and must show the localized failed-scan dialog while the screen
 * stays open. After the dialog is dismissed and the status switched to "success", a second submit
 * must close the screen. The last parseIdentityCard request must be a multipart POST.
 */
package app.analytics2

import android.graphics.Bitmap
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.payments.ConfigFetchingApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import localization3.TextFormatter
import testhosts.LoopbackHttpServer
import java.io.File
import testutil.idleUntil

/** The registration ID-document scan screen: a picked photo is staged, submit uploads it to the KYC server; a refusal shows the failed-scan dialog. */
@RunWith(RobolectricTestRunner::class)
class RegistrationKycScanFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aRefusedScanShowsTheFailedDialogAndAnAcceptedUploadClosesTheScreen() {
        // The answer lambda reads this variable on each request, so changing it later changes the
        // replies without restarting the server.
        var status = "failure"
        LoopbackHttpServer(200, "application/json", "", answer = { """{"status":"$status"}""" }).use { server ->
            val config = userServerAt(server.baseUrl)
            // blockingAwait makes the KYC endpoint and authorization take effect before the screen
            // opens.
            GlobalContext.get().get<ConfigFetchingApiClient>()
                .syncConfig(config.copy(kycEndpoint = server.baseUrl, kycAuthorization = "kyc-key")).blockingAwait()
            loggedIn()
            userEventLoggerInGraph()
            // The account host opens the scan screen as the router builds it (UserScreenType.REGISTRATION_KYC_SCAN).
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(), UserAccountActivityArgsData(ScreenData(UserScreenType.REGISTRATION_KYC_SCAN)),
            )
            val activity = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            // Waits until the container shows the scan fragment with its view created.
            idleUntil { (activity.screenNavigator.getContainerFragment() as? RegistrationKycScanFragment)?.binding != null }
            val fragment = activity.screenNavigator.getContainerFragment() as RegistrationKycScanFragment
            // Reading presenterLazy.value creates the presenter if needed; the cast gives access
            // to saveBitmap and the state holder.
            val presenter = fragment.presenterLazy.value as RegistrationKycScanPresenter

            // The image picker hands the camera photo to the screen's presenter, as its photo callback does.
            val photo = File(activity.cacheDir, "scan.jpg")
            // An 8 by 8 ARGB bitmap is enough to produce a real file in the activity's cache
            // directory.
            presenter.saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), photo)
            // Submitting before an image path is staged would leave nothing to upload.
            idleUntil { presenter.stateHolder.currentState().imagePath != null }
            // The expected text comes from the same TextFormatter as the screen's, so the
            // comparison doesn't depend on a particular wording.
            val failed = GlobalContext.get().get<TextFormatter>().format2("register_scan_id_failed_description")
            // Returns null when no dialog exists or the latest one is no longer showing.
            fun shownMessage() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            fragment.binding!!.submitButton.performClick()
            idleUntil { shownMessage() == failed }
            assertEquals(failed, shownMessage())
            assertFalse(activity.isFinishing)

            ShadowDialog.getLatestDialog().dismiss()
            status = "success"
            // Waits for the failed request's loading state to clear before submitting again.
            idleUntil { !presenter.stateHolder.currentState().isLoading }
            fragment.binding!!.submitButton.performClick()
            idleUntil { activity.isFinishing }

            // The last matching request is the second, successful upload.
            val upload = server.received.last { "parseIdentityCard" in it.requestLine }
            assertTrue(upload.requestLine, upload.requestLine.startsWith("POST /parseIdentityCard"))
            // The header is looked up by its lowercase name; the !! fails the test if the content
            // type is missing.
            assertTrue(upload.headers.toString(), upload.headers["content-type"]!!.startsWith("multipart/form-data"))
            assertTrue(activity.isFinishing)
        }
    }
}
