/*
 * Wraps each upstream GamesResponse in KmpResult.Success before forwarding it, so the collector
 * downstream receives results instead of raw responses.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import kotlinx.coroutines.flow.FlowCollector

class GamesResponseMapCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws if a value is not a GamesResponse, and no failure result is produced
        // here.
        collector.emit(KmpResult.Success(value as GamesResponse))
    }
}
