// Stand-in for Coil's RealStrongMemoryCache.InternalValue (internal in coil-base 2.6.0): a strong-cache entry,
// its bitmap, extras and size in bytes.
package app.adapter

import android.graphics.Bitmap

class InternalValue(val bitmap: Bitmap, val extras: Map<String, Any>, val size: Int)
