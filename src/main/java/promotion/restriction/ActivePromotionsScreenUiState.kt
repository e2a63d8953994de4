/*
 * Screen state holding the UI states of the active promotions list.
 */
package promotion.restriction

internal data class ActivePromotionsScreenUiState(
    val promotions: List<ActivePromotionListUiState>
)
