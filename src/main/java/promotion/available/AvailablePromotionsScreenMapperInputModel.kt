/*
 * Collects everything needed to build the whole available-promotions screen into one immutable
 * value.
 */
package promotion.available

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.data.bonus.v3.domain.model.WelcomeOfferBonus
import com.norrivia.user.feature.promotion.available.model.state.AvailablePromotionsState
import promotion.model.AvailablePromotions

/**
 * shouldShowWelcomeOffer and welcomeOfferBonuses are passed independently, and neither is derived
 * from the other here; userId may be null.
 */
data class AvailablePromotionsScreenMapperInputModel(
    val promotions: AvailablePromotions,
    val shouldShowWelcomeOffer: Boolean,
    val config: UserFeatureBonusConfig,
    val state: AvailablePromotionsState,
    val userId: String?,
    val welcomeOfferBonuses: List<WelcomeOfferBonus>,
)
