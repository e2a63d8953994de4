// Stand-in for Coil's WeakMemoryCache (coil-base 2.6.0 keeps it internal): where bitmaps too big for the strong
// cache, or evicted from it, are kept weakly.
package app.adapter

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface WeakMemoryCache {
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
