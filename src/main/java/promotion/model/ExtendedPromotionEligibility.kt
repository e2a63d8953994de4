package promotion.model

/**
 * One bonus eligibility rule of a promotion: its [type] key and localized [content].
 */
data class ExtendedPromotionEligibility(
    val content: String,
    val language: String,
    val type: String,
)
