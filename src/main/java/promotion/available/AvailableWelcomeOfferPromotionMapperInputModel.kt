package promotion.available

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.feature.promotion.available.model.state.AvailablePromotionsState
import promotion.model.AvailablePromotion

data class AvailableWelcomeOfferPromotionMapperInputModel(
    val welcomeOfferBonuses: List<AvailablePromotion>,
    val tableId: String = "welcomeOfferPromotion",
    val config: UserFeatureBonusConfig,
    val state: AvailablePromotionsState,
)
