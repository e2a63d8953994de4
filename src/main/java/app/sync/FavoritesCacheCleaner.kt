/*
 * Clears stale cache entries whenever the tab pauses. It walks the RestCache handlers first, then
 * the stores of the second handler. Resume only calls the base class.
 */
package app.sync

import app.rest.StoreHolder
import lifecycle.TabLifecycleObserver
import rest.cache.RestCache

internal class FavoritesCacheCleaner(
    private val restHandlerV1: RestCache,
    private val restHandlerV3: RestHandlerV3
) : TabLifecycleObserver(
) {
    override fun handlePause() {
        super.handlePause()

        // Drop handlers that have no timestamp, hold a failed result or are marked to be invalidated on app stop
        restHandlerV1.handlers.entries.filter { (_, handler) ->
            handler.timestamp == null || handler.subject.value?.isFailure == true || handler.invalidateOnAppStop
        }.map {
            // The keys are collected into a separate list before forEach runs, so invalidate never
            // changes the map while it is being iterated.
            it.key.key
        }.forEach(restHandlerV1::invalidate)

        // Throws ClassCastException if restHandlerV3 is not also a StoreHolder.
        val storeHolder = restHandlerV3 as StoreHolder
        storeHolder.stores.entries.filter { (_, store) ->
            store.timestamp == null || store.subject.value?.isFailure == true || store.invalidateOnAppStop
        }.map {
            it.key.key
        }.forEach(storeHolder::invalidate)
    }

    override fun handleResume() {
        super.handleResume()
    }
}
