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

}
