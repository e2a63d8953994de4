package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import result.ApiResult

/** One page of games as the games API answers it (the paged pipeline's element). */
internal typealias PagedRaw = ApiResult<ApiGamesResponse>

/** The pull step of [emitPagedGames]: fetches the page at the current offset and emits it (the offset is read, not moved). */
internal fun pullFlow(
    action: suspend (offset: Int) -> PagedRaw?,
    offsetRef: Ref.IntRef,
): suspend FlowCollector<Any?>.() -> Unit = {
    emit(action(offsetRef.element))
}

/**
 * The push step of [emitPagedGames], run on each page before it goes on: the paged stream's response handling
 * (loading cleared, offset moved by one limit, more pages while a successful page's total exceeds the offset).
 */
internal fun pushFlow(
    started: Ref.BooleanRef,
    offsetRef: Ref.IntRef,
    params: IxvaZoQueryParams,
    pageFlag: Ref.BooleanRef,
): suspend (Any?) -> Unit = { page ->
    @Suppress("UNCHECKED_CAST")
    PaginatedGamesStreamResponseHandler(started, offsetRef, params, pageFlag)(page as PagedRaw)
}

/**
 * A failed page request moves the offset back by one limit and ends the stream quietly. Only an advance is rolled
 * back: the push step clears [started] as it advances the offset, so a fetch that failed before it leaves the offset.
 */
internal fun requestPage(
    offsetRef: Ref.IntRef,
    params: IxvaZoQueryParams,
    started: Ref.BooleanRef,
): suspend FlowCollector<Any?>.(Throwable) -> Unit = { error ->
    if (!started.element) PaginatedGamesStreamErrorHandler(offsetRef, params)(this, error)
}

/** The page, passed on once the live casino stats refresh ([quaveRa]) has run, as the paged stream does. */
@Suppress("UNCHECKED_CAST")
internal fun getGames(page: Any?, repository: GamingRepositoryImpl, quaveRa: Boolean): Flow<PagedRaw?> =
    PaginatedGamesStreamQuaveRaMap(repository.fetchQuaveRa(quaveRa), page as PagedRaw).map { it as PagedRaw? }
