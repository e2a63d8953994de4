/*
 * Input bundle for restrictions mapping: the isFromPromotionRewards flag sits beside the bonus and
 * config.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.BonusWithOdds

data class SportWageringBonusRestrictionsMapperInputModel(
    val bonus: BonusWithOdds,
    val config: UserFeatureBonusConfig,
    val isFromPromotionRewards: Boolean,
)
