package promotion.common

/**
 * Footer of an available or active promotion card; promotionNumber is the card's table id.
 */
data class FooterUiState(
    val promotionNumber: String,
    val promotionButtonUi: PromotionButtonUi,
    val state: Boolean,
    val promotionsArrowRotation: Float,
    val loginSessionId: String?,
    val id: String,
    val friendlyName: String?,
)
