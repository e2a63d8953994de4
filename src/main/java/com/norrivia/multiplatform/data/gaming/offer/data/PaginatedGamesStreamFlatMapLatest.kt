/*
 * Runs one page request over refs shared with the filter and handlers: it marks loading, fetches
 * at the current offset, lets the response handler advance the offset and flags, and passes each
 * page result through the QuaveRa step and the given transform to the collector.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import result.ApiResult

internal class PaginatedGamesStreamFlatMapLatest(
    private val isLoading: BooleanRef,
    private val transform: (Any?) -> Any?,
    private val mapper: suspend (Int) -> ApiResult<ApiGamesResponse>,
    private val offset: IntRef,
    private val hasMore: BooleanRef,
    private val repository: GamingRepositoryImpl,
    private val refresh: Boolean,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        params: IxvaZoQueryParams,
    ) {
        // Set first so the filter drops further requests until a response or a failure clears it.
        isLoading.element = true
        val upstream = PaginatedGamesStreamResponseHandler(
            isLoading,
            offset,
            params,
            hasMore,
        )
        // onEach runs the handler on each response before it goes downstream, so offset and
        // hasMore are already updated there.
        val responses = flow<ApiResult<ApiGamesResponse>> {
            PaginatedGamesStreamFetch(mapper, offset)(this)
        }.onEach { upstream(it) }
        collector.emitAll(
            PaginatedGamesStreamMap(
                responses
                    .catch {
                        // The response handler clears isLoading as it advances the offset, so a fetch that
                        // failed before any response leaves isLoading set and no advance to roll back.
                        val advanced = !isLoading.element
                        isLoading.element = false
                        // E.g. an offset advanced from 20 to 40 is rolled back to 20; without an
                        // advance the offset stays as it is.
                        if (advanced) PaginatedGamesStreamErrorHandler(offset, params)(this, it)
                    }
                    .transformLatest<ApiResult<ApiGamesResponse>, Any?> {
                        // transformLatest cancels the previous QuaveRa collection when a newer
                        // page result arrives.
                        PaginatedGamesStreamQuaveRaFlatMapLatest(repository, refresh)(this, it)
                    },
                transform,
            ),
        )
    }
}
