package com.norrivia.user.feature.bonus.v3.active.model.state

/**
 * Local state of the active bonuses screen: the bonus tables whose details are expanded, and
 * whether the additional info block is expanded.
 */
data class ActiveBonusesState(
    val expandedDetailsTableIds: Set<String>,
    val isAdditionalInfoExpanded: Boolean,
)
