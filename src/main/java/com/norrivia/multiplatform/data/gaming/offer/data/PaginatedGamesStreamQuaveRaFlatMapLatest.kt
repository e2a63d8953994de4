/*
 * For one page result, fetches QuaveRa data from the repository with the refresh flag and emits
 * everything PaginatedGamesStreamQuaveRaMap yields from that data and the page result.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import result.ApiResult

internal class PaginatedGamesStreamQuaveRaFlatMapLatest(
    private val repository: GamingRepositoryImpl,
    private val refresh: Boolean,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: ApiResult<ApiGamesResponse>,
    ) {
        collector.emitAll(
            PaginatedGamesStreamQuaveRaMap(
                repository.fetchQuaveRa(refresh),
                value,
            ),
        )
    }
}
