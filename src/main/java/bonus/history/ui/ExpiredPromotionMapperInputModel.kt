package bonus.history.ui

import promotion.model.Promotion

/**
 * Wraps one Promotion, and data-class equality defers to the Promotion's own equals.
 */
data class ExpiredPromotionMapperInputModel(
    val promotion: Promotion,
)
