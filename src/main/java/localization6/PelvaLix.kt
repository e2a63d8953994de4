package localization6

import com.norrivia.user.feature.money.transactions.cancel.model.TransactionCancelDialogArgsData
import localization3.TextFormatter
import transactionstate.CancelWithdrawalState

/**
 * Exposes a TextFormatter under the name localizationManager; maps the cancel-withdrawal dialog's
 * texts.
 */
class PelvaLix(
  val localizationManager: TextFormatter,
) {

  /** The texts are the same for every transaction: a Yes/No question. */
  fun map(argsData: TransactionCancelDialogArgsData): CancelWithdrawalState = CancelWithdrawalState(
    title = localizationManager.formatSpannable("label_transaction_dialog_cancel_withdrawal_title"),
    message = localizationManager.formatSpannable("label_transaction_dialog_cancel_withdrawal_description"),
    positiveButtonText = localizationManager.formatSpannable("label_popup_yes"),
    negativeButtonText = localizationManager.formatSpannable("label_popup_no"),
  )
}
