/*
 * Narrows an upstream load-more flow to POPULAR_GAMES by collecting it through
 * PopularGamesLoadMoreCollector, which drops every other type.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType

class PopularGamesLoadMoreFlow(
    private val upstream: Flow<GamingLoadMoreType>,
) : Flow<GamingLoadMoreType> {
    override suspend fun collect(collector: FlowCollector<GamingLoadMoreType>) {
        // Each collect call builds a new wrapper around the given collector.
        upstream.collect(PopularGamesLoadMoreCollector(collector))
    }
}
