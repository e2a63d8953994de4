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
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer

/** The KYC document screen from the account host: a verified user picks a PDF from the files as the additional document. */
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

    @Test
    fun aVerifiedUserPicksAPdfFromTheFilesAsTheAdditionalDocument() {
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200}""").use { server ->
            // The account config comes from the remote config and feature flags the app's managers start.
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn(UserSessionData(7L, "ana", "secret", "s-7", null, UserDetails(verifiedDocument = true), null, null, "t-7"))
            val context = ApplicationProvider.getApplicationContext<Context>()
            val intent = UserAccountActivity.createActivityIntent(
                context,
                UserAccountActivityArgsData(ScreenData(UserScreenType.KYC_DOCUMENT, KycDocumentArgsData(null))),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            val fragment = host.screenNavigator.getContainerFragment() as KycDocumentFragment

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
        }
    }
}
