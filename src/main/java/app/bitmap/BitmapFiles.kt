package app.bitmap

import android.graphics.Bitmap
import java.io.File
import java.io.IOException

/**
 * Writes the bitmap into a new file in [directory], as PNG when [asPng] is set and else as JPEG
 * at [quality]; a failed write gives null.
 */
fun Bitmap.saveToFile(asPng: Boolean, quality: Int, directory: File): File? = try {
    val format = if (asPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    val file = File.createTempFile("image", if (asPng) ".png" else ".jpg", directory)
    val written = file.outputStream().use { compress(format, quality, it) }
    if (written) file else { file.delete(); null }
} catch (e: IOException) {
    null
}
