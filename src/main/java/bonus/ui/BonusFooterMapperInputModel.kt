/*
 * Bundles the table id, bonus, active bonuses state and user id for footer mapping.
 */
package bonus.ui

import bonus.Bonus
import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState

data class BonusFooterMapperInputModel(
    val tableId: String,
    val bonus: Bonus,
    val state: ActiveBonusesState,
    val userId: String,
)
