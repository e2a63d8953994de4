// Stand-in for Coil's StrongMemoryCache (coil-base 2.6.0 keeps it internal): the bounded image cache that
// TaggedHandler kind 25 implements, with the members it overrides.
package app.adapter

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface StrongMemoryCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)

    fun trimMemory(level: Int)
}
