/*
 * Resolves a square size from the display, using the larger screen side in pixels for both width
 * and height; equal resolvers share the same Context.
 */
package image.size

import android.content.Context
import kotlin.math.max

/**
 * Resolves [size] using an Android [Context].
 */
class ContextSizeResolver(
    private val context: Context,
) : SizeResolver {

    override suspend fun size(): Size2 {
        val metrics = context.resources.displayMetrics
        // Example: a 1080x2400 display yields PixelDimension(2400) for both sides, whatever the
        // orientation.
        val maxSize = PixelDimension(max(metrics.widthPixels, metrics.heightPixels))
        return Size2(maxSize, maxSize)
    }

    override fun equals(other: Any?) = this === other ||
        other is ContextSizeResolver &&
        context == other.context

    override fun hashCode() = context.hashCode()
}
