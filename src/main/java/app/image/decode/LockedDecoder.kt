package app.image.decode

import coil.decode.ExifOrientationPolicy
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.EmptyCoroutineContext
import request.RequestContext

class LockedDecoder(
    private val imageSource: ImageSource,
    private val options: RequestContext,
    private val semaphore: Semaphore,
    private val exifPolicy: ExifOrientationPolicy,
) : ImageDecoder {

    override suspend fun decode(): DecodeResult {
        // The semaphore bounds how many images are decoded at the same time.
        semaphore.acquire()
        // The acquire stays outside try, so a cancelled acquire never releases a permit it never
        // got.
        try {
            // Cancellation interrupts the blocking decode thread.
            return runInterruptible(EmptyCoroutineContext) {
                decodeImage()
            }
        } finally {
            semaphore.release()
        }
    }

    /**
     * Decodes the source's bytes with BitmapFactory in the request's bitmap config; bytes it
     * cannot read fail the decode.
     */
    private fun decodeImage(): DecodeResult {
        val bitmapOptions = android.graphics.BitmapFactory.Options()
        bitmapOptions.inPreferredConfig = options.config
        val bitmap = imageSource.source().inputStream().use {
            android.graphics.BitmapFactory.decodeStream(it, null, bitmapOptions)
        } ?: throw IllegalStateException("BitmapFactory returned a null bitmap.")
        return DecodeResult(android.graphics.drawable.BitmapDrawable(options.context.resources, bitmap), false)
    }
}
