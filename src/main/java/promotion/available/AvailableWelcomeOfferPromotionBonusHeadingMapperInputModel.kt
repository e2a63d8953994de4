package promotion.available

import bonus.Bonus

/**
 * Wraps a single Bonus as input for the heading mapper.
 */
data class AvailableWelcomeOfferPromotionBonusHeadingMapperInputModel(
    val bonus: Bonus,
)
