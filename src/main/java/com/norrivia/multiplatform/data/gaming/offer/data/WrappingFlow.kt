/*
 * Pairs each value from an upstream flow with one fixed games result. emitWithQuaveRa uses it to
 * join the repository's live casino stream with a games page that has already been fetched.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.norrivia.multiplatform.data.gaming.offer.data.model.EnrichedGamesResponseWrapper
import com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia.ApiEnrichedGamesResponse
import result.ApiResult

// Flow that wraps every list from [upstream] together with [gamesResponse].
internal class WrappingFlow(
    private val upstream: Flow<Any?>,
    private val gamesResponse: ApiResult<ApiEnrichedGamesResponse>
) : Flow<EnrichedGamesResponseWrapper> {
    /**
     * Each collect call collects upstream again, and gamesResponse is reused unchanged for every
     * emission.
     */
    override suspend fun collect(collector: FlowCollector<EnrichedGamesResponseWrapper>) {
        upstream.collect(WrappingFlowCollector(collector, gamesResponse))
    }
}
