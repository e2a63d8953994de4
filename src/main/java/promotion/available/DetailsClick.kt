package promotion.available

/**
 * Details action for a table; isTableExpanded is nullable, so it can be unknown as well as true or
 * false.
 */
data class DetailsClick(
    val tableId: String,
    val isTableExpanded: Boolean?,
    val userId: String?,
    val analyticsPromotionId: String?,
) : ActionBase()
