package app.appbar

import feature.moneytransfer.result.MoneyTransferResultDialogDataWrapper
import org.joda.time.DateTime

/** A money transfer's date and amount, as the withdrawal result description (SwitchFunction0 case 4) formats them. */
data class MoneyTransferSummary(val date: DateTime, val amount: Double)

/** The dialog's transfer: made as its description is built, for the args' amount. */
val MoneyTransferResultDialogDataWrapper.transaction: MoneyTransferSummary
    get() = MoneyTransferSummary(DateTime(), argsData.amount)
