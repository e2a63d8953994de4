/*
 * Groups a table id, one promotion, the promotions state, the bonus feature config and a user id.
 * The user id is nullable here, while AvailablePromotionHeaderUiState requires a non-null one.
 */
package promotion.available

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.feature.promotion.available.model.state.AvailablePromotionsState
import promotion.model.AvailablePromotion

data class AvailablePromotionHeaderMapperInputModel(
    val tableId: String,
    val promotion: AvailablePromotion,
    val state: AvailablePromotionsState,
    val config: UserFeatureBonusConfig,
    val userId: String?,
)
