package uistate

/**
 * The Poland responsible-gambling limits dialog: localized labels, and the deposit and amount
 * limits as money text formatted per the account config.
 */
data class ResponsibleGamblingUiState(
    val title: CharSequence,
    val description: CharSequence,
    val currentLimits: CharSequence,
    val gameLimitDaily: CharSequence,
    val gameLimitMonthly: CharSequence,
    val depositLimitDaily: CharSequence,
    val depositLimitDailyAmount: String,
    val depositLimitMonthly: CharSequence,
    val depositLimitMonthlyAmount: String,
    val amountLimitDaily: CharSequence,
    val amountLimitDailyAmount: String,
    val amountLimitMonthly: CharSequence,
    val amountLimitMonthlyAmount: String,
    val buttonText: CharSequence,
)
