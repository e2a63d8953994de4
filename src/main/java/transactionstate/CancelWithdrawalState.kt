package transactionstate

/** The cancel-withdrawal confirm dialog's texts. */
data class CancelWithdrawalState(
    val title: CharSequence,
    val message: CharSequence,
    val positiveButtonText: CharSequence,
    val negativeButtonText: CharSequence,
)
