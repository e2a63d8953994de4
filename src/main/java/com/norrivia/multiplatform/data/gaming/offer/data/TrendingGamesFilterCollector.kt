/*
 * Wraps a downstream collector so that only TRENDING_GAMES load-more values reach it.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import kotlinx.coroutines.flow.FlowCollector

internal class TrendingGamesFilterCollector(
    private val downstream: FlowCollector<GamingLoadMoreType>,
) : FlowCollector<GamingLoadMoreType> {
    override suspend fun emit(value: GamingLoadMoreType) {
        // Any other value is dropped silently, so downstream may receive nothing at all.
        if (value == GamingLoadMoreType.TRENDING_GAMES) {
            downstream.emit(value)
        }
    }
}
