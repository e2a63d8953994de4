/*
 * Pairs a loyalty bonus with the bonus feature config as mapper input.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.LoyaltyBonus

data class VirtualBonusHeaderMapperInputModel(
    val bonus: LoyaltyBonus,
    val config: UserFeatureBonusConfig,
)
