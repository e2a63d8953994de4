package app.money

/**
 * Display texts and an integer progress value for a deposit-limit indicator.
 */
data class DepositLimitProgressUiModel(
    val info: CharSequence,
    val highlighted: CharSequence,
    val description: CharSequence,
    val progress: Int,
    val action: CharSequence
)
