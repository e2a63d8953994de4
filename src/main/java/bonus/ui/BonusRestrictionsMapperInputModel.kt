/*
 * Bundles a bonus, feature config and promotion-rewards origin flag for restriction mapping.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.Bonus

data class BonusRestrictionsMapperInputModel(
    val bonus: Bonus,
    val config: UserFeatureBonusConfig,
    val isFromPromotionRewards: Boolean
)
