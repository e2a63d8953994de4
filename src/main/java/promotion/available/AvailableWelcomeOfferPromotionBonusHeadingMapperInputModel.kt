package promotion.available

import com.norrivia.user.data.bonus.v3.domain.model.WelcomeOfferBonus

/**
 * Wraps a single welcome-offer bonus as input for the heading mapper.
 */
data class AvailableWelcomeOfferPromotionBonusHeadingMapperInputModel(
    val offer: WelcomeOfferBonus,
)
