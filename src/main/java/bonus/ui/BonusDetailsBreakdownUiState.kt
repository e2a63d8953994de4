/*
 * Holds the label and amount text for one bonus details breakdown entry.
 */
package bonus.ui

data class BonusDetailsBreakdownUiState(
    val label: CharSequence,
    val amount: CharSequence,
)
