/*
 * Fills the Obnetia deposit section from a TransferInfoWithButton after the base bind, and sends
 * the more-info callback and the submit tap to the DepositListener.
 */
package app.deposit

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import app.money.TransferInfoWithButton
import app.money.listener.DepositListener
import app.money.transfer.BaseMoneyTransferView
import app.money.transfer.MoneyTransferBaseUiState
import app.ui.binding2.ThreeTextButtonBinding
import com.bumptech.glide.c_2
import com.norrivia.user.feature.money.expandable.MoneyTransferType

/**
 * Obnetia deposit section on a generic three-text layout: title, info, then the more-info text
 * with links, plus a submit button.
 */
class DepositObnetiaView(
    context: Context,
    val actionListener: DepositListener
) : BaseMoneyTransferView(context, actionListener) {

    override val type = MoneyTransferType.DEPOSIT_OBNETIA

    /**
     * Attached straight into the base view's container when the view is constructed.
     */
    private val alneRo = ThreeTextButtonBinding.inflate(
        LayoutInflater.from(context),
        binding.container,
        true
    )

    override fun bind(uiState: MoneyTransferBaseUiState?) {
        // A null state returns early, and a state of any other type makes the cast throw.
        val item = uiState as TransferInfoWithButton? ?: return
        super.bind(item)

        with(alneRo) {
            firstText.text = item.titleLabel
            secondText.text = item.infoLabel

            // Needed so that taps on clickable spans in the third text reach their handlers.
            thirdText.movementMethod = LinkMovementMethod.getInstance()
            c_2.j0(
                item.moreInfoLabel,
                "deposit_obnetia_more_info" to { actionListener.onObnetiaMoreInfoClick(item) }
            )
            thirdText.text = item.moreInfoLabel

            submitButton.setText(item.buttonLabel)
            // The submit callback gets no item data, unlike the more-info callback, which receives
            // the bound item.
            submitButton.setOnClickListener {
                actionListener.onObnetiaSubmitButtonClick()
            }
        }
    }
}
