/*
 * Groups the bonus details parts: the how-to heading, the restriction rows, the details heading
 * and optional additional details.
 */
package bonus.ui

data class BonusDetailsUiState(
    val howToUiState: BonusHeadingUiState,
    val restrictionUiStates: List<RestrictionUiState>,
    val detailsUiState: BonusHeadingUiState,
    val additionalDetailsUiState: BonusAdditionalDetailsUiState?,
)
