package app.rest

import rest.cache.RestHandlerKey
import rest.cache.RestHandlerValue

/** A REST cache whose stored results, by request key, can be looked through and dropped. */
interface StoreHolder {

    val stores: Map<RestHandlerKey, RestHandlerValue>

    fun invalidate(key: String)
}
