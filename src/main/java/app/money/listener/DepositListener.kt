package app.money.listener

import app.money.BankTransferDetails
import app.money.TransferInfoWithButton
import app.money.TransferInfoWithLink
import app.money.transfer.MoneyTransferListener
import com.norrivia.user.feature.money.deposit.model.DepositBankTransferItemType

/**
 * Deposit screen events: the transfer section events plus the bank, Obnetia, Payspot and Transaks
 * sections' own clicks and edits.
 */
interface DepositListener : MoneyTransferListener {
    fun onBankMoreInfoClick(item: BankTransferDetails)

    fun onBankValueCopyClick(value: String, type: DepositBankTransferItemType)

    fun onObnetiaMoreInfoClick(item: TransferInfoWithButton)

    fun onObnetiaSubmitButtonClick()

    fun onPayspotMoreInfoClick(data: TransferInfoWithLink)

    fun onPayspotDepositClick()

    fun onTransaksGuideClick()

    fun onTransaksCodeChange(code: String)

    fun onTransaksAmountSelected(amount: String)

    fun onTransaksAmountChange(amount: String)

    fun onTransaksDepositClick()
}
