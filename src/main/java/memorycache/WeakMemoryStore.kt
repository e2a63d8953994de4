package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The weakly held level of an image memory cache, that keeps each bitmap with its byte size. */
interface WeakMemoryStore {

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
