/*
 * Passes only RECENTLY_PLAYED values on to the wrapped collector and drops every other load-more
 * type without emitting.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import kotlinx.coroutines.flow.FlowCollector

class RecentlyPlayedFilterCollector(
    private val collector: FlowCollector<GamingLoadMoreType>,
) : FlowCollector<GamingLoadMoreType> {
    override suspend fun emit(value: GamingLoadMoreType) {
        // Repeated RECENTLY_PLAYED values are each forwarded, not merged.
        if (value == GamingLoadMoreType.RECENTLY_PLAYED) collector.emit(value)
    }
}
