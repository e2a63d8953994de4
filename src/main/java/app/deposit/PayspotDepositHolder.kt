/*
 * Shows the Payspot deposit option inside the shared money-transfer view. bind casts the incoming
 * state to TransferInfoWithLink, lets the base class bind it, then fills three text views and a
 * submit button in a layout placed inside the base container. Taps on the more-info link and the
 * button go to the DepositListener given at construction.
 */
package app.deposit

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import app.money.TransferInfoWithLink
import app.money.listener.DepositListener
import app.money.transfer.BaseMoneyTransferView
import app.money.transfer.MoneyTransferBaseUiState
import app.ui.binding2.ThreeTextButtonBinding
import com.bumptech.glide.c_2
import com.norrivia.user.feature.money.expandable.MoneyTransferType

/**
 * Payspot Deposit View
 */
internal class PayspotDepositHolder(context: Context, val actionListener: DepositListener) :
    BaseMoneyTransferView(context, actionListener) {

    override val type: MoneyTransferType = MoneyTransferType.DEPOSIT_PAYSPOT

    /**
     * Inflated once with attachToParent true, so the layout stays inside binding.container for the
     * holder's lifetime and each bind only updates its views.
     */
    private val contentBinding =
        ThreeTextButtonBinding.inflate(LayoutInflater.from(context), binding.container, true)

    override fun bind(state: MoneyTransferBaseUiState?) {
        // A null state returns before super.bind, so earlier content stays on screen. A non-null
        // state of another type throws ClassCastException instead of returning.
        val data = state as TransferInfoWithLink? ?: return

        super.bind(data)
        with(contentBinding) {
            firstText.text = data.titleLabel
            thirdText.text = data.infoLabel

            // LinkMovementMethod lets clickable spans in secondText react to taps.
            secondText.movementMethod = LinkMovementMethod.getInstance()
            c_2.j0(
                data.moreInfoLabel,
                "deposit_payspot_more_info" to { actionListener.onPayspotMoreInfoClick(data) }
            )
            secondText.text = data.moreInfoLabel

            submitButton.setText(data.buttonLabel)
            submitButton.setOnClickListener {
                actionListener.onPayspotDepositClick()
            }
        }
    }

}
