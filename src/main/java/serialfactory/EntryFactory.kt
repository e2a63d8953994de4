package serialfactory

import app.core.AppMultiHandler
import kotlinx.serialization.KSerializer
import serialcache.CacheEntry

/**
 * Builds the cache entry for [key] with the compute function the serializer cache [owner] holds
 * as its primary value.
 */
class EntryFactory(
    @JvmField val owner: AppMultiHandler,
    @JvmField val kind: Int,
    @JvmField val key: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val compute = owner.primary as (Any?) -> Any?
        return CacheEntry(compute(key) as KSerializer<*>?)
    }
}
