/*
 * Holds an optional guest banner alongside the list of promotion states.
 */
package promotion.available

import home.HomeGuestBannerUiState

data class StaticPromotionsUiState(
    val guestBanner: HomeGuestBannerUiState?,
    val promotions: List<StaticPromotionUiState>,
)
