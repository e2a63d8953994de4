/*
 * Narrows a flow of load-more events to those meant for the test games list, so other lists'
 * requests are ignored.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TestGamesLoadMoreFilter(
    private val upstream: Flow<GamingLoadMoreType>,
) : Flow<GamingLoadMoreType> {
    override suspend fun collect(collector: FlowCollector<GamingLoadMoreType>) {
        upstream.collect {
            // Events of any other GamingLoadMoreType are dropped without emitting; collection ends
            // only when the upstream flow ends.
            if (it == GamingLoadMoreType.TEST_GAMES) collector.emit(it)
        }
    }
}
