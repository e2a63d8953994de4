/*
 * Shows the money transfer result as a card overlay dialog, rendering each
 * MoneyTransferResultDialogUiState into the binding created by MoneyTransferResultBindingInflater.
 * Transaction code, description, info text and list items are each hidden when absent. The copy
 * button puts the transaction code on the clipboard.
 */
package app.money2

import app.navigation4.FragmentCallbacks
import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding2.MoneyTransferResultDialogBinding
import app.ui.bindings.DynamicViewBinder
import views.ViewGroupUtils
import views.setTextOrGone
import cardoverlay.BaseCardOverlayFragment
import feature.moneytransfer.result.MoneyTransferResultDialogUiState

internal class MoneyTransferResultDialogFragment : BaseCardOverlayFragment<MoneyTransferResultDialogBinding, MoneyTransferResultDialogUiState>(MoneyTransferResultBindingInflater), MoneyTransferContract {
    override fun getPresenter(): FragmentCallbacks = presenter

    /**
     * Resolved from the scope on first access, not when the fragment is created.
     */
    val presenter: MoneyTransferResultPresenter by lazy { scope.get<MoneyTransferResultPresenter>() }

    override fun MoneyTransferResultDialogBinding.onBindingCreated() {
        submitButton.setOnClickListener { dismiss() }
    }

    override fun MoneyTransferResultDialogBinding.onBindState(state: MoneyTransferResultDialogUiState) {
        header.setImage(state.headerImageRes)
        titleView.text = state.title
        descriptionView.setTextOrGone(state.description)
        submitButton.text = state.submitButtonLabel

        with(transactionCodeContainer) {
            // Hides the whole code row when there is no transaction code.
            isVisible = state.transactionCode != null
        }
        transactionCodeView.text = state.transactionCode

        obnetiaInfoView.setTextOrGone(state.obnetiaInfo)

        // Replaced on every bind, so a tap copies the code from the most recently bound state.
        copyButton.setOnClickListener {
            // Copies the transaction code to the clipboard
            val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
            // A missing clipboard service makes this a no-op; the clip is given no label.
            clipboard?.setPrimaryClip(ClipData.newPlainText(null, state.transactionCode))
        }

        listItemsContainerView.run {
            // An empty list hides the container, but the children are still rebound below.
            isGone = state.listItems.isEmpty()

            ViewGroupUtils.bindChildViews(this, state.listItems, DynamicViewBinder(6), DynamicViewBinder(7))
        }
    }
}
