/*
 * Shows the transaction-cancel dialog in a plain FragmentActivity and checks its title and
 * yes-button texts against the presenter's own localization manager. It then checks that tapping
 * yes hands the transaction id and a confirmed flag back through the fragment result API. The
 * result listener is registered before the dialog is added, so the result cannot be missed.
 */
package transactioncancel

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.norrivia.games.R
import com.norrivia.user.feature.money.transactions.cancel.model.TransactionCancelDialogArgsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransactionCancelDialogTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun asksTheQuestionAndHandsTheConfirmedTransactionToTheCaller() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Bundle>()
        // Results are posted to the activity's fragment manager under the dialog button listener's
        // key, so listening there catches them.
        activity.supportFragmentManager.setFragmentResultListener(DialogButtonClickListener.RESULT_KEY, activity) { _, result ->
            results += result
        }
        // The dialog reads its transaction id from the "args_data" argument.
        val dialog = TransactionCancelDialog().apply { arguments = bundleOf("args_data" to TransactionCancelDialogArgsData("tx-9")) }
        // commitNow adds the dialog synchronously, so its view exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
        val root = dialog.requireView()
        val title = root.findViewById<TextView>(R.id.dialog_title)!!
        // The texts are mapped off the main thread and then bound on it.
        val deadline = System.currentTimeMillis() + 10_000
        // The loop waits until the title is bound, for at most 10 s, running the main looper
        // between checks so the mapped texts can be posted.
        while (title.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The expected texts come from the same localization manager, so the test does not depend
        // on what the translations contain.
        val strings = (dialog.getPresenter() as TransactionCancelDialogPresenter).mapper.localizationManager
        assertEquals(strings.formatSpannable("label_transaction_dialog_cancel_withdrawal_title").toString(), title.text.toString())
        val yes = root.findViewById<TextView>(R.id.dialog_positive_button)!!
        assertEquals(strings.formatSpannable("label_popup_yes").toString(), yes.text.toString())

        yes.performClick()
        // Running the looper delivers the posted fragment result to the listener.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one result is expected; single() fails on zero or more than one.
        assertEquals("tx-9", results.single().getString("transaction_id"))
        assertEquals(true, results.single().getBoolean("confirmed"))
    }
}
