/*
 * Holds one eligibility text entry, tagged by language and type strings.
 */
package promotion.model

data class ICorePromotionEligibility(
    val content: String,
    val language: String,
    val type: String,
)
