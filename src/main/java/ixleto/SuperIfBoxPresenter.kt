package ixleto

import android.view.View
import app.events.WithdrawEvents

/**
 * The bonus-loss dialog's buttons: cancel (0) closes the dialog; submit (1) reports the withdrawal the dialog was
 * opened for as confirmed to the withdraw screen (WithdrawEvents.bonusLossConfirmed), then closes the dialog.
 */
class SuperIfBoxPresenter(
    private val fragment: IxleToDialogFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 1) {
            WithdrawEvents.bonusLossConfirmed.onNext(fragment.viewModel.argsData.withdrawalRequestData)
        }
        fragment.navigateBack()
    }
}
