/*
 * Card-overlay dialog that shows a title, a description with tappable links, and one button that
 * closes it. The presenter is resolved lazily from Koin, and new state arrives through
 * onBindState. Both the button and taps handled in the description dismiss the dialog.
 */
package app.moneytransfer.eligibility

import app.navigation4.FragmentCallbacks
import android.text.method.LinkMovementMethod
import app.navigation4.NavigationHandler
import cardoverlay.BaseCardOverlayFragment
import com.bumptech.glide.c_2
import com.norrivia.user.feature_account.databinding.FragmentMoneyTransferEligibilityDialogBinding
import money.transfer.eligibility.MoneyTransferEligibilityDialogUiState
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class MoneyTransferEligibilityDialog :
    BaseCardOverlayFragment<FragmentMoneyTransferEligibilityDialogBinding, MoneyTransferEligibilityDialogUiState>(
        FragmentMoneyTransferEligibilityDialogBinding::inflate
    ),
    NavigationHandler {

    override fun getPresenter(): FragmentCallbacks = presenter

    /**
     * Resolved from Koin on first access, with this dialog passed as the construction parameter.
     */
    val presenter: MoneyTransferEligibilityPresenter by lazy { get { parametersOf(this) } }

    override fun FragmentMoneyTransferEligibilityDialogBinding.onBindingCreated() {
        button.setOnClickListener { dismiss() }
    }

    override fun FragmentMoneyTransferEligibilityDialogBinding.onBindState(uiState: MoneyTransferEligibilityDialogUiState) {
        title.text = uiState.title
        // LinkMovementMethod is needed for clickable spans in the text to react to taps; without
        // it they would show but do nothing.
        description.movementMethod = LinkMovementMethod.getInstance()
        val descriptionText = uiState.description
        // Attaches the click handling to the description text in place
        c_2.i0(descriptionText) { dismiss() }
        // The text is assigned only after the handler is attached, so the shown text already
        // carries it.
        description.text = descriptionText
        button.text = uiState.buttonLabel
    }
}
