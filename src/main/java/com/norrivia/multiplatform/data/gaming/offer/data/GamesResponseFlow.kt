/*
 * Builds a cold flow of GamesResponseWrapper values from an upstream flow of lists. Nothing runs
 * until collect is called; each call wraps its collector in a GamesResponseCollector and collects
 * upstream anew, so every collector triggers its own upstream collection.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import result.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesResponseWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GamesResponseFlow(
    private val upstream: Flow<List<Any?>>,
    private val gamesResponse: ApiResult<ApiGamesResponse>
) : Flow<GamesResponseWrapper> {
        override suspend fun collect(collector: FlowCollector<GamesResponseWrapper>) {
                val c = GamesResponseCollector(collector, gamesResponse)
                upstream.collect(c)
        }
}
