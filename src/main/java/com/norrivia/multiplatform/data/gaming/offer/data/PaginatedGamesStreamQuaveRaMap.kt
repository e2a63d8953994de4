package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

/**
 * Emits [value] for each emission of the live casino refresh, so the page goes on only after the
 * stats refresh has finished.
 */
internal class PaginatedGamesStreamQuaveRaMap(
    private val refresh: Flow<Unit>,
    private val value: ApiResult<ApiGamesResponse>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        refresh.collect { collector.emit(value) }
    }
}
