/*
 * Holds progress display data: optional start and end amounts, a progress value, a
 * bets-must-settle label and icon, and the table id.
 */
package bonus.ui

data class ProgressUiState(
    val progressAmountStart: CharSequence?,
    val progressAmountEnd: CharSequence?,
    val progress: Int?,
    val betsMustSettleLabel: CharSequence?,
    val betsMustSettleIconRes: Int?,
    val tableId: String,
)
