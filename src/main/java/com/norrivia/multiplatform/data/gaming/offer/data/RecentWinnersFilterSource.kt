package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentWinnersFilterSource(
    private val source: Flow<GamingLoadMoreType>,
) : Flow<GamingLoadMoreType> {
    /**
     * Each collect call collects the source anew through a fresh filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<GamingLoadMoreType>) {
        source.collect(RecentWinnersFilterCollector(collector))
    }
}
