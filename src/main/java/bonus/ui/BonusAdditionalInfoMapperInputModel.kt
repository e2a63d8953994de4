/*
 * Carries one ActiveBonusesState as a value with data-class equality and copy.
 */
package bonus.ui

import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState

data class BonusAdditionalInfoMapperInputModel(
    val state: ActiveBonusesState,
)
