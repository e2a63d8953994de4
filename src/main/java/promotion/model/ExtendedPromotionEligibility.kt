package promotion.model

/**
 * One bonus eligibility rule of a promotion: its [type] key and localized [text].
 */
data class ExtendedPromotionEligibility(
    val text: String,
    val language: String,
    val type: String,
)
