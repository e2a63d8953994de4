/*
 * Screen-level mapper input holding untyped lists of bonuses and expired promotions, alongside the
 * config, history state and user id.
 */
package bonus.history.ui

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.feature.bonus.v3.history.model.state.HistoryBonusesState

data class HistoryBonusesScreenMapperInputModel(
    val bonuses: List<*>,
    val expiredPromotions: List<*>,
    val config: UserFeatureBonusConfig,
    val state: HistoryBonusesState,
    val userId: String,
)
