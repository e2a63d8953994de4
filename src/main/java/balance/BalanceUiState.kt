/*
 * Holds the label, formatted amount and optional currency for a balance display.
 */
package balance

data class BalanceUiState(
    val balanceLabel: CharSequence,
    val balanceValue: String,
    val balanceCurrency: String?,
)
