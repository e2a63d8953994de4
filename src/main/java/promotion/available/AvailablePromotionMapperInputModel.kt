/*
 * Groups the inputs for mapping one available promotion: the promotion, the bonus config, the
 * screen state and its table id.
 */
package promotion.available

import com.norrivia.user.feature.promotion.available.model.state.AvailablePromotionsState
import app.featureflags3.UserFeatureBonusConfig
import promotion.model.AvailablePromotion

/**
 * userId is nullable, so anything built from this value must cope with a missing user.
 */
data class AvailablePromotionMapperInputModel(
    val tableId: String,
    val promotion: AvailablePromotion,
    val config: UserFeatureBonusConfig,
    val state: AvailablePromotionsState,
    val userId: String?,
)
