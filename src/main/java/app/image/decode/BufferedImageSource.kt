/*
 * Serves an image's bytes from the cached source when one is given, and otherwise from a new
 * source made by the provider on each call. Both methods lock on this instance.
 */
package app.image.decode

import insets.InsetsUtils
import okio.BufferedSource
import app.util3.closeQuietly

class BufferedImageSource(
    private val cachedSource: BufferedSource?,
    private val sourceProvider: () -> BufferedSource,
    override val metadata: InsetsUtils,
) : ImageSource() {

    private var closed = false

    @Synchronized
    override fun source(): BufferedSource {
        ensureNotClosed()
        return cachedSource ?: sourceProvider()
    }

    @Synchronized
    override fun close() {
        closed = true
        // Only the cached source is closed here, and any later source() call fails the closed
        // check.
        cachedSource?.closeQuietly()
    }

    private fun ensureNotClosed() = check(!closed) {
        "closed"
    }
}
