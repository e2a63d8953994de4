package app.sync

import app.rest.StoreHolder
import rest.cache.RestCache
import rest.cache.RestHandlerKey
import rest.cache.RestHandlerValue

/**
 * The REST cache of the v3 requests, kept apart from the v1 one ([RestCache]); FavoritesCacheCleaner
 * drops its stale and failed results on pause as it does the v1 cache's.
 */
class RestHandlerV3 : StoreHolder {

    val cache = RestCache()

    override val stores: Map<RestHandlerKey, RestHandlerValue>
        get() = cache.handlers

    override fun invalidate(key: String) = cache.invalidate(key)
}
