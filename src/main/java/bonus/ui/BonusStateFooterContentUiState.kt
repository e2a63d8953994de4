/*
 * Holds the state text and the details text of a bonus footer.
 */
package bonus.ui

data class BonusStateFooterContentUiState(
    val bonusStateText: CharSequence,
    val details: CharSequence,
)
