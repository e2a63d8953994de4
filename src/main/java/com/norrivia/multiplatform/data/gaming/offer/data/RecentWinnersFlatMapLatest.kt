/*
 * Loads one page of recent winners for a query and streams the mapped results to the caller.
 * Invoke sets the shared loading flag, builds a cold fetch flow, chains it through page steps
 * sharing the same loading, pageIndex and hasMore references, maps each result with mapper, then
 * emits all of it downstream.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import result.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.content.mapping.A_2
import app.content.mapping.y_2

internal class RecentWinnersFlatMapLatest(
    private val loading: Ref.BooleanRef,
    private val fetch: suspend (page: Int) -> ApiResult<*>,
    private val pageIndex: Ref.IntRef,
    private val hasMore: Ref.BooleanRef,
    private val mapper: (ApiResult<*>) -> Any?
) {
        suspend operator fun invoke(
            collector: FlowCollector<Any?>,
            params: IxvaZoQueryParams
        ) {
                // Set before any fetch, so a filter reading the same reference drops further
                // parameters until the flag is cleared.
                loading.element = true
                // Fetches the page at the index current when the flow is collected.
                val source = flow {
                        val page = pageIndex.element
                        emit(fetch(page))
                }
                val pushStep = RecentWinnersPageSource(loading, pageIndex, params, hasMore)
                val push = y_2(source, pushStep, 4)
                val cached = A_2(push, RecentWinnersPageOffset(pageIndex, params, loading), 0)
                val mapped = RecentWinnersMapFlow(cached, mapper)
                // Suspends until the mapped flow completes.
                collector.emitAll(mapped)
        }
}
