/*
 * Narrows a flow of load-more events to those meant for search results.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchLoadMoreFilter(
    private val upstream: Flow<GamingLoadMoreType>,
) : Flow<GamingLoadMoreType> {
    override suspend fun collect(collector: FlowCollector<GamingLoadMoreType>) {
        upstream.collect {
            // Events of any other GamingLoadMoreType are dropped silently, and collection lasts as
            // long as the upstream flow does.
            if (it == GamingLoadMoreType.SEARCH) collector.emit(it)
        }
    }
}
