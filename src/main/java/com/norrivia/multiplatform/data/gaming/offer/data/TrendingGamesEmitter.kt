/*
 * Forwards an already loaded trending-games query result to the given flow collector, suspending
 * until the collector handles it.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitTrendingGames(
    collector: FlowCollector<IxvaZoQueryParams.TrendingPopularGames>,
    loaded: IxvaZoQueryParams.TrendingPopularGames,
) {
    collector.emit(loaded)
}
