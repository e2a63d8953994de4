/*
 * Groups table ID, bonus, history bonuses state and user ID as footer mapping input.
 */
package bonus.ui

import bonus.Bonus
import com.norrivia.user.feature.bonus.v3.history.model.state.HistoryBonusesState

internal data class BonusStateFooterMapperInputModel(
    val tableId: String,
    val bonus: Bonus,
    val state: HistoryBonusesState,
    val userId: String,
)
