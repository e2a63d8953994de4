package promotion.available

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.feature.promotion.available.model.state.AvailablePromotionsState

/**
 * Input of the welcome offer card's footer: its table id, the bonus config and the screen state.
 */
data class WelcomeOfferFooterMapperInputModel(
    val tableId: String,
    val config: UserFeatureBonusConfig,
    val state: AvailablePromotionsState,
)
