package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

/** Encodes a picked document photo for upload. */
object ImageEncoder {

    /**
     * The image in [file] as Base64 PNG, at [quality]; with [scaleDown] its longer side is scaled
     * to at most [maxSize] pixels first. Null when the file is no readable image.
     */
    fun encode(file: File, maxSize: Double, scaleDown: Boolean, quality: Int): String? {
        var bitmap = BitmapFactory.decodeFile(file.path) ?: return null
        val longer = maxOf(bitmap.width, bitmap.height)
        if (scaleDown && longer > maxSize) {
            val factor = maxSize / longer
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * factor).toInt(), (bitmap.height * factor).toInt(), true)
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
