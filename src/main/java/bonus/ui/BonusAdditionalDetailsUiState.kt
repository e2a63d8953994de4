/*
 * Holds the description, the breakdown list and an optional promotion name state for a bonus's
 * extra details.
 */
package bonus.ui

data class BonusAdditionalDetailsUiState(
    val descriptionUiState: BonusDescriptionUiState,
    val detailsBreakdownUiStates: List<BonusDetailsBreakdownUiState>,
    val promotionNameUiState: BonusPromotionNameUiState?
)
