/*
 * Bundles a table id, a BonusWithOdds, the ActiveBonusesState and a UserFeatureBonusConfig into
 * one input value; data class equality compares all four.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.BonusWithOdds
import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState

data class SportWageringBonusProgressMapperInputModel(
    val tableId: String,
    val bonus: BonusWithOdds,
    val state: ActiveBonusesState,
    val config: UserFeatureBonusConfig,
)
