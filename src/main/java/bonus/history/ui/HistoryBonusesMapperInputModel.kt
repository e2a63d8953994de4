/*
 * Bundles what is needed to map one bonus row: the table id, the bonus, feature config, current
 * history state and user id.
 */
package bonus.history.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.Bonus
import com.norrivia.user.feature.bonus.v3.history.model.state.HistoryBonusesState

data class HistoryBonusesMapperInputModel(
    val tableId: String,
    val bonus: Bonus,
    val config: UserFeatureBonusConfig,
    val state: HistoryBonusesState,
    val userId: String,
)
