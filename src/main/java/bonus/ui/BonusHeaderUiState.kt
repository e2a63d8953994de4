/*
 * Holds the tag text, icon value, header amount and eligibility text for a bonus header.
 */
package bonus.ui

data class BonusHeaderUiState(
    val tag: CharSequence,
    val icon: Int,
    val headerAmount: CharSequence,
    val eligibility: CharSequence,
)
