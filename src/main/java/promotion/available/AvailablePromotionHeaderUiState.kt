/*
 * Holds the render state for one promotion header: image URL, Int icon, title texts, table
 * expansion flag, and user and analytics ids.
 */
package promotion.available

data class AvailablePromotionHeaderUiState(
    val promotionImageUrl: String,
    val bonusIcon: Int,
    val bonusTitle: CharSequence,
    val promotionFriendlyName: CharSequence,
    val tableId: String,
    val isTableExpanded: Boolean,
    val userId: String,
    val analyticsPromotionId: String,
)
