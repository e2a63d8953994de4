/*
 * Groups a bonus with odds, the bonus feature config and a table id as one mapper input.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.BonusWithOdds

data class SportWageringBonusSingleLineRestrictionsMapperInputModel(
    val bonus: BonusWithOdds,
    val config: UserFeatureBonusConfig,
    val tableId: String,
)
