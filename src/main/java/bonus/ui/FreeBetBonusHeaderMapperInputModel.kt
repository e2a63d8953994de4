/*
 * Bundles a BetNowBonus with the bonus feature config as one value.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.BetNowBonus

data class FreeBetBonusHeaderMapperInputModel(
    val bonus: BetNowBonus,
    val config: UserFeatureBonusConfig,
)
