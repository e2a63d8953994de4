/*
 * Serves a stream of table stats built from an initial remote snapshot, which server-sent updates
 * then patch, plus a manual refresh that reloads the snapshot. A shared trigger, seeded once when
 * collection starts, drives initialStates. Each trigger restarts the remote fetch through
 * flatMapLatest, which cancels any fetch still running. quaveRaStats then switches to the newest
 * initial result and merges live updates onto it. The merged list goes through the mapper, repeats
 * are dropped and values are conflated before the stream is held as state in the external scope.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data

import com.norrivia.multiplatform.data.gaming.offer.quavera.data.mapper.QuaveRaMapper
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaRemoteSource
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaSseRemoteSource
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.QuaveRaRepository
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats
import jobs.independentFlowJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import flowutils.createStateFlow
import result.ApiResult
import result.Failure
import result.Success
import state.zipState_StateAfter
import kotlin.time.Duration.Companion.seconds

/**
 * Equals 1000 milliseconds and is passed to independentFlowJob below.
 */
internal val oneSecond = 1.seconds.inWholeMilliseconds

@OptIn(ExperimentalCoroutinesApi::class)
internal class QuaveRaRepositoryImpl(
    private val remoteSource: QuaveRaRemoteSource,
    private val sseRemoteSource: QuaveRaSseRemoteSource,
    private val mapper: QuaveRaMapper,
    private val externalScope: CoroutineScope,
) : QuaveRaRepository {

    /**
     * Has no replay and no extra buffer. With collectors present, emit suspends until each one
     * takes the value. With none, the refresh is dropped.
     */
    private val refreshTrigger =
        MutableSharedFlow<Unit>()

    private val initialStates =
        refreshTrigger
            .onStart { emit(Unit) }
            .flatMapLatest {
                // A fetch that throws is turned into a Failure, so one bad fetch does not end the
                // trigger chain.
                flow { emit(remoteSource.getInitialQuaveRaStates()) }
                    .distinctUntilChanged()
                    .catch { emit(Failure(it)) }
                    .createStateFlow(externalScope)
            }

    /**
     * A Failure emits an empty list and keeps this chain open for later refreshes. A thrown error
     * reaches the downstream catch, which emits an empty list and ends this chain, so later
     * refreshes no longer reach it.
     */
    override val quaveRaStats: Flow<List<QuaveRaStats>> =
        initialStates
            .flatMapLatest { result ->
                when (result) {
                    is Success -> {
                        sseRemoteSource.tableUpdates
                            // Each state is replaced by the update with the same id, if there is one.
                            .zipState_StateAfter(result.value) { states, updates ->
                                states.map { state -> updates.firstOrNull { it.id == state.id } ?: state }
                            }
                            .map { mapper.mapToQuaveRaStats(it) }
                    }

                    is Failure -> {
                        flow { emit(emptyList<QuaveRaStats>()) }
                    }
                }
            }
            .catch { emit(emptyList()) }
            .distinctUntilChanged()
            .conflate()
            .independentFlowJob(oneSecond)
            .createStateFlow(externalScope)

    override suspend fun refreshQuaveRaStats() {
        // After the trigger reaches its collectors, initialStates cancels the current fetch and
        // starts a new one, and quaveRaStats switches to the result.
        refreshTrigger.emit(Unit)
    }
}
