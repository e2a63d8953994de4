package bonus.ui

import promotion.model.Promotion

/**
 * Data class, so equality follows the wrapped promotion.
 */
data class ExpiredPromotionStateMapperInputModel(
    val promotion: Promotion
)
