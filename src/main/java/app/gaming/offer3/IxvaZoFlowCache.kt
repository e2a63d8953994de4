/*
 * Hands every caller the same Flow instance for equal query params: observeOffers looks the flow
 * up, or builds it, under the mutex in cachedFlowCollector, then re-emits its values through
 * transformLatest. getOrCreate wraps the factory's flow so that finishing a collection removes the
 * map entry under that same mutex. The next request for those params then builds a new flow.
 */
package app.gaming.offer3

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex

internal class IxvaZoFlowCache<P : IxvaZoQueryParams, T>(
    val flowFactory: suspend (P) -> Flow<T>
) {
    companion object {
        suspend fun <P : IxvaZoQueryParams, T> getOrCreate(scope: IxvaZoFlowCache<P, T>, queryParams: P): Flow<T> {
            // The factory flow is kept for these params until it ends; its end removes it from the
            // cache, so the next request builds it again.
            val sourceFlow = scope.flowFactory(queryParams)
            return sourceFlow.onCompletion {
                // cachedFlowCollector releases the lock before emitting, so taking the
                // non-reentrant Mutex here cannot wait on itself. Any one collection ending,
                // cancellation included, removes the entry.
                val mutex = scope.mutex
                mutex.lock(null)
                try {
                    scope.cache.remove(queryParams)
                } finally {
                    mutex.unlock(null)
                }
            }
        }
    }

    val mutex: Mutex = Mutex()
    /**
     * Keys are compared with the params' equals and hashCode. Reads and writes happen only while
     * the mutex is held.
     */
    val cache = mutableMapOf<IxvaZoQueryParams, Flow<T>>()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeOffers(queryParams: P): Flow<T> {
        return flow<Flow<T>> {
            cachedFlowCollector(this@IxvaZoFlowCache, queryParams)
        }.transformLatest { value ->
            emitFlowCoroutine(value)
        }
    }
}
