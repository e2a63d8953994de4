/*
 * Groups an active bonus, its feature config and a promotion-rewards flag as one input.
 */
package bonus.ui

import bonus.ActiveBonus
import app.featureflags3.UserFeatureBonusConfig

data class CasinoBonusRestrictionsMapperInputModel(
    val bonus: ActiveBonus,
    val config: UserFeatureBonusConfig,
    val isFromPromotionRewards: Boolean,
)
