package com.norrivia.user.feature.bonus.v3.history.model.state

/**
 * Local state of the bonus history screen: the bonus tables whose details are expanded.
 */
data class HistoryBonusesState(
    val expandedDetailsTableIds: Set<String>,
)
