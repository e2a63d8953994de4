/*
 * Wraps an upstream flow of load-more types so that collecting it passes on only RECENT_WINNERS
 * values, in upstream order, and drops all others. Each collect call subscribes to the source
 * again through a new filtering collector.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentWinnersFilterSource(
    private val source: Flow<GamingLoadMoreType>,
) : Flow<GamingLoadMoreType> {
    override suspend fun collect(collector: FlowCollector<GamingLoadMoreType>) {
        // A new filter per collection keeps downstream collectors separate, and no state is shared
        // between collections.
        source.collect(RecentWinnersFilterCollector(collector))
    }

    // Drops every load-more type but RECENT_WINNERS (nested: the package's RecentWinnersFilterCollector filters query params).
    class RecentWinnersFilterCollector(
        private val collector: FlowCollector<GamingLoadMoreType>,
    ) : FlowCollector<GamingLoadMoreType> {
        override suspend fun emit(value: GamingLoadMoreType) {
            // Duplicates are not merged: two RECENT_WINNERS values upstream produce two emissions
            // downstream.
            if (value == GamingLoadMoreType.RECENT_WINNERS) collector.emit(value)
        }
    }
}
