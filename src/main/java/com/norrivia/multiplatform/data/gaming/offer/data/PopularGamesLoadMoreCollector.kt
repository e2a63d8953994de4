/*
 * Wraps a downstream collector and forwards only POPULAR_GAMES load-more signals to it.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.FlowCollector
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType

class PopularGamesLoadMoreCollector(
    private val collector: FlowCollector<GamingLoadMoreType>,
) : FlowCollector<GamingLoadMoreType> {
    override suspend fun emit(value: GamingLoadMoreType) {
        // Every other GamingLoadMoreType returns without emitting anything.
        if (value == GamingLoadMoreType.POPULAR_GAMES) {
            collector.emit(value)
        }
    }
}
