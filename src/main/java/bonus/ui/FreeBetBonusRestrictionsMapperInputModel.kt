/*
 * Bundles a BetNowBonus and feature config with the isFromPromotionRewards flag.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.BetNowBonus

data class FreeBetBonusRestrictionsMapperInputModel(
    val bonus: BetNowBonus,
    val config: UserFeatureBonusConfig,
    val isFromPromotionRewards: Boolean,
)
