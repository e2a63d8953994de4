package promotions

/** A promotion message card's content (solrolio.MessageItemContent): its header image, title and description. */
data class PromotionUiState(
    val imageRes: Int,
    val title: String,
    val description: String,
)
