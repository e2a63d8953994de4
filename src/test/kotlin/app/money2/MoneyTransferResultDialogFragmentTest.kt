/*
 * Shows MoneyTransferResultDialogFragment for a successful online deposit inside a plain
 * FragmentActivity. A user is logged in first, and the account config and user event logger are
 * fixed in the graph. The test polls until the transaction code is shown. It then clicks copy and
 * reads the code back from the clipboard.
 */
package app.money2

import android.content.ClipboardManager
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The deposit/withdrawal result dialog with its presenter from the started graph. */
@RunWith(RobolectricTestRunner::class)
class MoneyTransferResultDialogFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aDepositResultShowsItsCodeWhichTheCopyButtonPutsOnTheClipboard() {
        // Robolectric log output goes to standard out, so the graph's logging shows in the test
        // output.
        org.robolectric.shadows.ShadowLog.stream = System.out
        loggedIn()
        fixedAccountConfig()
        userEventLoggerInGraph()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() so the views inflate with AppTheme attributes.
        controller.get().setTheme(app.R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = MoneyTransferResultDialogFragment().apply {
            // The fragment reads its args from the "args_data" key; the deposit is 25.0 with code
            // TX-42.
            arguments = bundleOf("args_data" to MoneyTransferResultDialogArgsData(
                MoneyTransferType.DEPOSIT_ONLINE, 25.0, transactionCode = "TX-42", status = MoneyTransferResultStatus.SUCCESS,
            ))
        }
        // commitNow attaches the fragment synchronously, so its binding exists on the next line;
        // binding!! fails if it does not.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding!!
        // The code is filled in asynchronously. The loop polls for up to 30 seconds, sleeping 20
        // ms and draining the main looper each pass. On timeout the assertion below fails on the
        // empty text.
        val deadline = System.currentTimeMillis() + 30_000
        while (binding.transactionCodeView.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("TX-42", binding.transactionCodeView.text.toString())
        binding.copyButton.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        // The copy button must leave the code as the first item of the primary clip.
        assertEquals("TX-42", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
