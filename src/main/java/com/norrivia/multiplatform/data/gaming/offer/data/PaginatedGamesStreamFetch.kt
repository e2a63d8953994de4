/*
 * Fetches one page by passing the shared offset to the mapper and emits the result, failure
 * included, to the collector.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

internal class PaginatedGamesStreamFetch(
    private val mapper: suspend (Int) -> ApiResult<ApiGamesResponse>,
    private val offset: IntRef,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<ApiGamesResponse>>) {
        // The offset is read at call time, not at construction, so advances already made apply.
        val response = mapper(offset.element)
        collector.emit(response)
    }
}
