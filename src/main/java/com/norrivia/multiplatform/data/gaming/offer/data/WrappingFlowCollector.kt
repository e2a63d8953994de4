/*
 * Casts each upstream value to a list of QuaveRaStats and forwards a wrapper holding that list and
 * the fixed games result downstream.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.FlowCollector
import com.norrivia.multiplatform.data.gaming.offer.data.model.EnrichedGamesResponseWrapper
import com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia.ApiEnrichedGamesResponse
import result.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats

// Collector that wraps each received list together with [gamesResponse].
internal class WrappingFlowCollector(
    private val collector: FlowCollector<EnrichedGamesResponseWrapper>,
    private val gamesResponse: ApiResult<ApiEnrichedGamesResponse>
) : FlowCollector<Any?> {
    /**
     * Because of type erasure, the cast checks only that the value is a List, so wrong element
     * types surface only where elements are read.
     */
    override suspend fun emit(value: Any?) {
        // Emission suspends until the downstream collector returns.
        return collector.emit(
            EnrichedGamesResponseWrapper(
                gamesResponse,
                value as List<QuaveRaStats>
            )
        )
    }
}
