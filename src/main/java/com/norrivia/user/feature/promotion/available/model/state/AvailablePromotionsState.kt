package com.norrivia.user.feature.promotion.available.model.state

import app.promotions.available.AddTableIdToState
import com.norrivia.user.feature.promotion.available.model.AvailablePromotionsFilterType
import promotion.available.DetailsClick
import promotion.available.OptInClick

/**
 * What the available promotions screen keeps between renders: the tables whose details are
 * expanded, the tables whose opt-in was confirmed by a first tap, the tables being opted in, and
 * the selected filter (null until the user picks one).
 */
data class AvailablePromotionsState(
    val expandedTableIds: Set<String>,
    val tableIds: Set<String>,
    val optInTableIds: Set<String>,
    val selectedFilter: AvailablePromotionsFilterType?,
) {

    fun withFilterType(filterType: AvailablePromotionsFilterType): AvailablePromotionsState =
        copy(selectedFilter = filterType)

    /** Expands the table's details when the click asks for it, collapses them otherwise. */
    fun withToggledDescription(click: DetailsClick): AvailablePromotionsState =
        copy(
            expandedTableIds = HashSet(expandedTableIds).apply {
                if (click.isTableExpanded == true) add(click.tableId) else remove(click.tableId)
            },
        )

    /** A promotion is confirmed once its opt-in button was tapped a first time. */
    fun isPromotionConfirmed(tableId: String): Boolean = tableIds.contains(tableId)

    fun isExpanded(tableId: String): Boolean = expandedTableIds.contains(tableId)

    fun isOptInLoading(tableId: String): Boolean = optInTableIds.contains(tableId)

    fun withOptInLoading(click: OptInClick): AvailablePromotionsState = AddTableIdToState(click, 0)(this)

    fun withOptInConfirmation(click: OptInClick): AvailablePromotionsState = AddTableIdToState(click, 1)(this)
}
