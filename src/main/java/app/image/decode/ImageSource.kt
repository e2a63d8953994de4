package app.image.decode

import java.io.Closeable
import okio.BufferedSource

/** The encoded bytes of one image, read once through [source] and closed after decoding. */
abstract class ImageSource : Closeable {

    /** What is known of where the bytes came from, if anything. */
    abstract val metadata: Any?

    /** The image's bytes. */
    abstract fun source(): BufferedSource
}
