package app.adapter

import androidx.collection.LruCache
import coil.memory.MemoryCache

/**
 * TaggedHandler kind 25's strong image cache: entries are sized by their bitmap bytes, and an entry evicted to make
 * room moves to the owner's weak cache.
 */
class c0_2(maxSize: Int, private val owner: TaggedHandler) : LruCache<MemoryCache.Key, InternalValue>(maxSize) {
    /** The monitor callers read size and maxSize under (LruCache also locks them itself). */
    val lock: Any get() = this

    override fun sizeOf(key: MemoryCache.Key, value: InternalValue): Int = value.size

    override fun entryRemoved(evicted: Boolean, key: MemoryCache.Key, oldValue: InternalValue, newValue: InternalValue?) {
        if (evicted) {
            (owner.primary as WeakMemoryCache).set(key, oldValue.bitmap, oldValue.extras, oldValue.size)
        }
    }
}
