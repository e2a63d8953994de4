package util

import android.content.Context
import coil.disk.DiskCache

/**
 * The image loader's disk cache: the "image_cache" folder in the app's cache directory.
 */
fun createDefaultCache(context: Context): DiskCache =
    DiskCache.Builder()
        .directory(context.cacheDir.resolve("image_cache"))
        .build()
