/*
 * Bundles a BonusWithOdds and a UserFeatureBonusConfig as one input value for header mapping.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.BonusWithOdds

data class SportWageringBonusHeaderMapperInputModel(
    val bonus: BonusWithOdds,
    val config: UserFeatureBonusConfig,
)
