package app.gaming.offer3

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import app.content.mapping.i_2
import app.content.mapping.q0_2

suspend fun i_2<Any?>.cachedFlowCollector(
    coroutineScope: IxvaZoFlowCache,
    queryParams: IxvaZoQueryParams
) {
    // The flow is created once per query under the lock; the lock is released before emitting.
    val mutex = coroutineScope.mutex
    mutex.e(null)
    val flow = try {
        coroutineScope.cache.getOrPut(queryParams) {
            // Equal query params reuse the stored flow instead of creating another.
            IxvaZoFlowCache.getOrCreate(coroutineScope, queryParams) as q0_2<Any?>
        }
    }
    finally {
        // Unlocking in finally frees the lock even when flow creation throws.
        mutex.g(null)
    }
    emit(flow)
}
