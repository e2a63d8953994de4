/*
 * Pairs a loyalty bonus and feature config with a flag for whether it comes from promotion
 * rewards.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.LoyaltyBonus

data class VirtualBonusRestrictionsMapperInputModel(
    val bonus: LoyaltyBonus,
    val config: UserFeatureBonusConfig,
    val isFromPromotionRewards: Boolean,
)
