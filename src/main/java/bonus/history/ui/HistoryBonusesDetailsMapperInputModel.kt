/*
 * Pairs one Bonus with its UserFeatureBonusConfig as input for detail mapping.
 */
package bonus.history.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.Bonus

data class HistoryBonusesDetailsMapperInputModel(
    val bonus: Bonus,
    val config: UserFeatureBonusConfig,
)
