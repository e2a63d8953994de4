/*
 * Pairs each untyped list arriving from an upstream flow with one fixed games response, treating
 * the list's items as QuaveRaStats and forwarding the resulting GamesResponseWrapper downstream at
 * once.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import result.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesResponseWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class GamesResponseCollector(
    private val collector: FlowCollector<GamesResponseWrapper>,
    private val gamesResponse: ApiResult<ApiGamesResponse>
) : FlowCollector<List<Any?>> {
        override suspend fun emit(value: List<Any?>) {
                val games = value as List<QuaveRaStats>
                // The same gamesResponse instance goes into every wrapper this collector builds.
                val wrapper = GamesResponseWrapper(gamesResponse, games)
                collector.emit(wrapper)
        }
}
