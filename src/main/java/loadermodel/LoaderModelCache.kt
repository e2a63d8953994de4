/*
 * Caches built models by key and evicts the least recently used ones; both methods lock the
 * instance.
 */
package loadermodel

/** Keeps up to maxSize built models. */
class LoaderModelCache(@JvmField val maxSize: Long) {
    private val entries = object : LinkedHashMap<Any, Any>(16, 0.75f, true) {
        // Checked after each insert: with maxSize 2, a third key evicts whichever of the other two
        // was read least recently.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any, Any>?): Boolean = size > maxSize
    }

    @Synchronized
    fun get(key: Any): Any? = entries[key]

    @Synchronized
    fun put(key: Any, value: Any) {
        entries[key] = value
    }
}
