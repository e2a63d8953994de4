/*
 * Carries a list of WelcomeOfferBonus items, which may be empty, together with the bonus config
 * and promotions state. The tableId defaults to a fixed key, so callers may omit it.
 */
package promotion.available

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.feature.promotion.available.model.state.AvailablePromotionsState
import com.norrivia.user.data.bonus.v3.domain.model.WelcomeOfferBonus

data class AvailableWelcomeOfferPromotionMapperInputModel(
    val welcomeOfferBonuses: List<WelcomeOfferBonus>,
    val tableId: String = "welcomeOfferPromotion",
    val config: UserFeatureBonusConfig,
    val state: AvailablePromotionsState,
)
