/*
 * Bundles the table id, active bonus, bonus state and feature config into one input for a progress
 * mapper.
 */
package bonus.ui

import bonus.ActiveBonus
import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState
import app.featureflags3.UserFeatureBonusConfig

data class CasinoBonusProgressMapperInputModel(
    val tableId: String,
    val bonus: ActiveBonus,
    val state: ActiveBonusesState,
    val config: UserFeatureBonusConfig,
)
