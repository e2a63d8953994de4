/*
 * Carries one promotion with its bonus config and table id as the input for building its
 * single-line restrictions.
 */
package promotion.available

import app.featureflags3.UserFeatureBonusConfig
import promotion.model.AvailablePromotion

data class AvailablePromotionSingleLineRestrictionsMapperInputModel(
    val promotion: AvailablePromotion,
    val config: UserFeatureBonusConfig,
    val tableId: String,
)
