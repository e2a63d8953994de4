package transactioncancel

import android.view.View
import androidx.core.os.bundleOf
import com.norrivia.user.feature.money.transactions.cancel.model.TransactionCancelDialogArgsData

/**
 * A button of the cancel-withdrawal dialog: [button] 0 is the negative one (keep the withdrawal),
 * 1 the positive one (cancel it). Either way the dialog closes; the answer goes to the caller as
 * the fragment result [RESULT_KEY], with the transaction id and whether the user confirmed.
 */
class DialogButtonClickListener(
    private val dialog: TransactionCancelDialog,
    private val button: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val argsData = dialog.arguments?.getParcelable<TransactionCancelDialogArgsData>("args_data")
        dialog.parentFragmentManager.setFragmentResult(
            RESULT_KEY,
            bundleOf("transaction_id" to argsData?.transactionId, "confirmed" to (button == 1)),
        )
        dialog.handleBackPress()
    }

    companion object {
        const val RESULT_KEY = "transaction_cancel_result"
    }
}
