package app.gaming.offer3

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <P : IxvaZoQueryParams, T> FlowCollector<Flow<T>>.cachedFlowCollector(
    coroutineScope: IxvaZoFlowCache<P, T>,
    queryParams: P
) {
    // The flow is created once per query under the lock; the lock is released before emitting.
    val mutex = coroutineScope.mutex
    mutex.lock(null)
    val flow = try {
        coroutineScope.cache.getOrPut(queryParams) {
            // Equal query params reuse the stored flow instead of creating another.
            IxvaZoFlowCache.getOrCreate(coroutineScope, queryParams)
        }
    }
    finally {
        // Unlocking in finally frees the lock even when flow creation throws.
        mutex.unlock(null)
    }
    emit(flow)
}
