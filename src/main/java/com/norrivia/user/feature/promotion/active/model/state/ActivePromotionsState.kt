package com.norrivia.user.feature.promotion.active.model.state

/**
 * What the active promotions screen keeps between renders: the tables whose details are expanded.
 */
data class ActivePromotionsState(
    val tableIdsUnderGame: Set<String>,
) {
    /** Whether the details of the table [tableId] are expanded. */
    fun isExpanded(tableId: String): Boolean = tableIdsUnderGame.contains(tableId)
}
