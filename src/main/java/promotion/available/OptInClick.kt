package promotion.available

/**
 * Opt-in action; optInCode and userId may be null, but both promotion ids are required.
 */
data class OptInClick(
    val tableId: String,
    val optInCode: String?,
    val userId: String?,
    val promotionId: String,
    val analyticsPromotionId: String,
) : ActionBase()
