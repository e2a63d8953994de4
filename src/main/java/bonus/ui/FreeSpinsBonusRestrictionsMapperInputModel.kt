/*
 * Input for mapping free spins restrictions, flagged when the bonus comes from promotion rewards.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.FreeSpinsBonus

internal data class FreeSpinsBonusRestrictionsMapperInputModel(
    val bonus: FreeSpinsBonus,
    val config: UserFeatureBonusConfig,
    val isFromPromotionRewards: Boolean,
)
