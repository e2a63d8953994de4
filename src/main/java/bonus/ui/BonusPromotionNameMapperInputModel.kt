/*
 * Carries the promotion's friendly name as input for promotion name mapping.
 */
package bonus.ui

data class BonusPromotionNameMapperInputModel(
    val promotionFriendlyName: CharSequence
)
