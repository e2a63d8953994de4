package promotion.model

/**
 * Keeps regular promotions and static promotion items in separate lists because they have
 * different element types; either list may be empty.
 */
data class AvailablePromotions(
    val promotions: List<Promotion>,
    val staticPromotions: List<PromotionItem>,
)
