/*
 * Holds the screen-level UI state of the available promotions.
 */
package promotion.available

import app.ui.filter.HeaderFilterUiState

/**
 * The promotion list is required but may be empty, while the filters, welcome offer and static
 * promotions may each be null.
 */
data class AvailablePromotionsScreenUiState(
    val headerFilters: HeaderFilterUiState?,
    val welcomeOffer: AvailableWelcomeOfferUiState?,
    val promotions: List<AvailablePromotionListUiState>,
    val staticPromotions: StaticPromotionsUiState?,
)
