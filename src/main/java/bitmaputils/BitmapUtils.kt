package bitmaputils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/**
 * The bitmap turned upright by the EXIF orientation stored in the photo file at [path]; null when
 * the file has no rotation to apply or can't be read.
 */
fun getRotatedBitmap(path: String, bitmap: Bitmap): Bitmap? {
    val degrees = try {
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return null
        }
    } catch (e: Exception) {
        return null
    }
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/** Saves the bitmap as a JPEG under a new name in [directory] and returns that file. */
fun saveToDirectory(bitmap: Bitmap, directory: File): File {
    val file = File(directory, "image_${System.currentTimeMillis()}.jpg")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}
