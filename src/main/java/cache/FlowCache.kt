package cache

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Thread-safe cache of flows keyed by [K].
 *
 * The caller provides two lambdas:
 * - [flowFactory] — creates the underlying flow for a given key.
 * - [sharingOperator] — turns that flow into a [SharedFlow].
 *
 * @param K Type of the key used for cache lookup.
 * @param T Type of the value emitted by the flows.
 */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class FlowCache<out T : Any, K : Any>(
    private val flowFactory: suspend (K) -> Flow<T>,
    private val sharingOperator: (Flow<T>) -> SharedFlow<T> = { it.shareIn(GlobalScope, SharingStarted.WhileSubscribed(5_000), replay = 1) },
) {
    // Guards every read and write of cache, since the map itself has no synchronization.
    val mutex = Mutex()
    val cache: MutableMap<K, SharedFlow<@UnsafeVariance T>> = mutableMapOf()

    /**
     * Returns the values of the cached [SharedFlow] for [key], creating the shared flow if it does not exist.
     */
    fun flowFor(key: K): Flow<T> = flow {
        // flowFactory runs while this non-reentrant lock is held, so it must not collect from this
        // cache, or it deadlocks.
        val sharedFlow = mutex.withLock {
            cache.getOrPut(key) { createFlow(key) }
        }
        // The lookup happens on each collection, so a collector arriving after eviction gets a
        // fresh shared flow.
        emit(sharedFlow)
    }.flatMapLatest { it }

    // The shared flow drops its cache entry once it completes.
    private suspend fun createFlow(key: K): SharedFlow<T> =
        sharingOperator(
            flowFactory(key)
                .onCompletion { mutex.withLock { cache.remove(key) } },
        )
}
