package com.norrivia.multiplatform.data.gaming.offer.data

import U2.h_2
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.content.mapping.A_2
import app.content.mapping.y_2

/**
 * Marks the stream as started, builds the paged pipeline for [params], switches to the games
 * of the latest page with `flatMapLatest`, maps them through [transform] and emits them all.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun <T> FlowCollector<T>.emitPagedGames(
    params: IxvaZoQueryParams,
    started: Ref.BooleanRef,
    offsetRef: Ref.IntRef,
    pageFlag: Ref.BooleanRef,
    repository: GamingRepositoryImpl,
    quaveRa: Boolean,
    transform: (PagedRaw?) -> T,
    action: suspend (offset: Int) -> PagedRaw?
) {
    // Set before any page is requested; the same ref is handed to pushFlow below.
    started.element = true
    // offsetRef is one shared object, so pullFlow and pushFlow see each other's offset changes.
    val messageByPage = y_2(
        h_2(3, pullFlow(action, offsetRef)),
        pushFlow(started, offsetRef, params, pageFlag),
        4
    )
    // flatMapLatest cancels the games request for an older page once a newer page arrives, so only
    // the latest page's games are emitted.
    A_2(messageByPage, requestPage(offsetRef, params, started), 0)
        .flatMapLatest { page -> getGames(page, repository, quaveRa) }
        .map { transform.invoke(it) }
        .also { emitAll(it) }
}
