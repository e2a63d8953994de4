/*
 * Bundles a table id, a loyalty bonus, the active bonuses state and the bonus feature config into
 * one mapper input.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.LoyaltyBonus
import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState

data class VirtualBonusProgressMapperInputModel(
    val tableId: String,
    val bonus: LoyaltyBonus,
    val state: ActiveBonusesState,
    val config: UserFeatureBonusConfig,
)
