package image.transform

import android.graphics.Bitmap
import coil.size.Dimension as CoilDimension
import coil.size.Size
import coil.transform.Transformation
import image.size.PixelDimension
import image.size.Size2
import image.size.UndefinedDimension

/**
 * A step the image loader runs on a decoded bitmap before it is shown: [transform] returns the new
 * bitmap for the request's [Size2]. [transformationId] tells transformations apart in cache keys.
 * It is Coil's transformation, so an image request runs it.
 */
interface BitmapTransformation : Transformation {
    val transformationId: String

    fun transform(input: Bitmap, size: Size2): Bitmap

    override val cacheKey: String
        get() = transformationId

    override suspend fun transform(input: Bitmap, size: Size): Bitmap =
        transform(input, Size2(size.width.toDimension(), size.height.toDimension()))
}

private fun CoilDimension.toDimension() = if (this is CoilDimension.Pixels) PixelDimension(px) else UndefinedDimension
