package app.kyc.document

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.bottomsheet.BottomSheetItemsFragment
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.user.session.UserSessionData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentArgsData
import com.norrivia.user.navigation.UserScreenType
import app.payments.ConfigFetchingApiClient
import com.google.gson.JsonParser
import java.io.File
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer

/** The KYC document screen from the account host: a verified user sends a PDF from the files as the additional document. */
@RunWith(RobolectricTestRunner::class)
class KycDocumentFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(what: () -> String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for " + what() }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Opens the screen as the router opens `KYC_DOCUMENT` for a verified user and picks scan.pdf from the files. */
    private fun pickPdf(server: LoopbackHttpServer): KycDocumentFragment {
        userServerAt(server.baseUrl + "user/")
        // The account config comes from the remote config and feature flags the app's managers start.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        userEventLoggerInGraph()
        loggedIn(UserSessionData(7L, "ana", "secret", "s-7", null, UserDetails(verifiedDocument = true), null, null, "t-7"))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = UserAccountActivity.createActivityIntent(
            context,
            UserAccountActivityArgsData(ScreenData(UserScreenType.KYC_DOCUMENT, KycDocumentArgsData(null))),
        )
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        val fragment = host.screenNavigator.getContainerFragment() as KycDocumentFragment
        // The app's managers sync the user clients to the bundled servers when the process resumes (with this activity
        // in a fresh sandbox, at the start in a reused one), the KYC client among them; once that has run, the user
        // client is moved back here (an equal URL spelt otherwise, so that the client is built again).
        waitFor({ "the managers' config sync" }) { runCatching { GlobalContext.get().get<ConfigFetchingApiClient>().config }.isSuccess }
        val synced = System.currentTimeMillis() + 500
        waitFor({ "the managers' config sync" }) { System.currentTimeMillis() > synced }
        userServerAt(server.baseUrl + "user/./")

        // A verified user is offered the additional document; continuing asks where it comes from.
        waitFor({ "the document choice" }) { fragment.binding?.primaryRadio?.isVisible == true }
        fragment.binding!!.primaryButton.performClick()
        waitFor({ "the source sheet" }) { fragment.parentFragmentManager.findFragmentByTag("BottomSheetMenuFragment")?.view != null }
        val sheet = fragment.parentFragmentManager.findFragmentByTag("BottomSheetMenuFragment") as BottomSheetItemsFragment
        val files = sheet.menuItems.single { it.menuId == 4 }.label.toString()
        val rows = sheet.view as ViewGroup
        (0 until rows.childCount).map(rows::getChildAt).single { (it as? TextView)?.text?.toString() == files }.performClick()

        val picker = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val pdf = File(context.filesDir, "scan.pdf").apply { writeBytes("%PDF-1.4 id".toByteArray()) }
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))

        // The picked file is shown with its name and size, ready to send, as the additional document's file.
        val binding = fragment.binding!!
        waitFor({ "the picked file: " + fragment.presenter.stateStore.state }) {
            binding.contentRow.isVisible && binding.footerView.text.toString() == "scan.pdf" && binding.confirmButton.isVisible
        }
        assertEquals(true, binding.detailActionRow.isVisible)
        assertEquals(false, binding.rightFrame.isVisible)
        assertEquals("%PDF-1.4 id", File(fragment.presenter.stateStore.state.documentImagePath!!).readText())
        return fragment
    }

    @Test
    fun aVerifiedUserSendsAPdfFromTheFilesAsTheAdditionalDocument() {
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200}""").use { server ->
            val fragment = pickPdf(server)
            val binding = fragment.binding!!

            // Sending it posts the file to the user server as the additional document, and the success step shows.
            binding.confirmButton.performClick()
            waitFor({ "the success step: " + fragment.presenter.stateStore.state }) { binding.actionRow.isVisible }
            val upload = server.received.single { it.requestLine.startsWith("POST /user/api/v1/uploadDocumentVerification") }
            val sent = JsonParser.parseString(upload.body).asJsonObject
            assertEquals("additional.pdf", sent["fileName"].asString)
            assertEquals("%PDF-1.4 id", String(Base64.getMimeDecoder().decode(sent["image"].asString)))
            assertEquals(false, binding.contentRow.isVisible)
        }
    }

    @Test
    fun aDocumentTheServerRefusesStaysReadyToSendAgain() {
        val refusal = """{"success":false,"code":400,"errorCode":"DOCUMENT_INVALID"}"""
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200}""") {
            if (it.requestLine.contains("/uploadDocumentVerification")) refusal else """{"success":true,"code":200}"""
        }.use { server ->
            val fragment = pickPdf(server)
            val binding = fragment.binding!!

            // The refusal marks the error, ends the loading and leaves the file on the upload step with its button on.
            binding.confirmButton.performClick()
            waitFor({ "the refusal: " + fragment.presenter.stateStore.state }) {
                fragment.presenter.stateStore.state.shouldShowErrorIcon && !fragment.presenter.stateStore.state.isLoading
            }
            assertEquals(1, server.received.count { it.requestLine.startsWith("POST /user/api/v1/uploadDocumentVerification") })
            assertEquals(false, binding.actionRow.isVisible)
            assertEquals(true, binding.contentRow.isVisible && binding.confirmButton.isVisible && binding.confirmButton.isEnabled)
            assertEquals("scan.pdf", binding.footerView.text.toString())
        }
    }
}
