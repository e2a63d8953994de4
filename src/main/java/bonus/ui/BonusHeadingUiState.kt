/*
 * Carries the single label text shown in a bonus heading row.
 */
package bonus.ui

data class BonusHeadingUiState(
    val label: CharSequence,
)
