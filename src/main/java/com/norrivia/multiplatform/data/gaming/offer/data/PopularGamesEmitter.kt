/*
 * Emits the TrendingPopularGames value given at construction, once per call, into whatever
 * FlowCollector the caller passes in.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.FlowCollector
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

internal class PopularGamesEmitter(
    private val games: IxvaZoQueryParams.TrendingPopularGames,
) {
    suspend operator fun invoke(collector: FlowCollector<IxvaZoQueryParams.TrendingPopularGames>) {
        collector.emit(games)
    }
}
