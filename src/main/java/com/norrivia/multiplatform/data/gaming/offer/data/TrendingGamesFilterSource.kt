/*
 * A flow that re-emits only the TRENDING_GAMES values of its delegate flow.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrendingGamesFilterSource(
    private val delegate: Flow<GamingLoadMoreType>,
) : Flow<GamingLoadMoreType> {
    override suspend fun collect(collector: FlowCollector<GamingLoadMoreType>) {
        // A fresh filtering collector is built on each collect call, so every collection of this
        // flow re-collects the delegate.
        delegate.collect(TrendingGamesFilterCollector(collector))
    }
}
