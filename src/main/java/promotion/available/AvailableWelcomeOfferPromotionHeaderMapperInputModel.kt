/*
 * Combines a table id, bonus feature config and promotions state; unlike the general header input,
 * it carries no promotion or user id.
 */
package promotion.available

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.feature.promotion.available.model.state.AvailablePromotionsState

data class AvailableWelcomeOfferPromotionHeaderMapperInputModel(
    val tableId: String,
    val config: UserFeatureBonusConfig,
    val state: AvailablePromotionsState,
)
