/*
 * Shows a title, a message and two buttons for a CancelWithdrawalState. The presenter is resolved
 * lazily. Once the binding exists, both buttons get scaling and click listeners, and each
 * delivered state fills in the title, message and button labels.
 */
package transactioncancel

import cardoverlay.BaseCardOverlayFragment
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding
import app.promotions.available.ServiceProvider
import app.navigation4.NavigationHandler
import presentation.ScreenPresenter
import transactionstate.CancelWithdrawalState
import views.applyScaling

@Hr.d_2
class TransactionCancelDialog : BaseCardOverlayFragment<FragmentSimpleDialogBinding, CancelWithdrawalState>(
    bindingInflater = SimpleDialogBindingInflater,
), NavigationHandler {
    val presenterLazy = lazy(ServiceProvider(this, 28))

    /**
     * Casting forces the lazy, so the presenter is resolved only on the first request.
     */
    override fun getPresenter(): ScreenPresenter = presenterLazy.value as TransactionCancelDialogPresenter

    override fun FragmentSimpleDialogBinding.onBindingCreated() {
        dialogNegativeButton.applyScaling()
        // Both buttons share one listener class; 0 is passed for the negative button and 1 for the
        // positive.
        dialogNegativeButton.setOnClickListener(DialogButtonClickListener(this@TransactionCancelDialog, 0))
        dialogPositiveButton.applyScaling()
        dialogPositiveButton.setOnClickListener(DialogButtonClickListener(this@TransactionCancelDialog, 1))
    }

    override fun FragmentSimpleDialogBinding.onBindState(uiState: CancelWithdrawalState) {
        with(uiState) {
            dialogTitle.text = title
            dialogMessage.text = message
            dialogPositiveButton.text = positiveButtonText
            dialogNegativeButton.text = negativeButtonText
        }
    }
}
