package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The strongly held level of an image memory cache. */
interface StrongMemoryStore {

    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)

    fun trimMemory(level: Int)
}
