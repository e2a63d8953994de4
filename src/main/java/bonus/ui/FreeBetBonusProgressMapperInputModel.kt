/*
 * Groups a table id, a BetNowBonus, the active bonuses state and the feature config; equality
 * compares all four.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.BetNowBonus
import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState

data class FreeBetBonusProgressMapperInputModel(
    val tableId: String,
    val bonus: BetNowBonus,
    val state: ActiveBonusesState,
    val config: UserFeatureBonusConfig,
)
