package image.transform

import android.graphics.Bitmap
import image.size.Size2

/**
 * A step the image loader runs on a decoded bitmap before it is shown: [transform] returns the new
 * bitmap for the request's [Size2]. [transformationId] tells transformations apart in cache keys.
 */
interface BitmapTransformation {
    val transformationId: String

    fun transform(input: Bitmap, size: Size2): Bitmap
}
