package imaging

import android.graphics.Bitmap

/** Bitmap helpers. */
object BitmapTools {
    /** [bitmap] scaled down so its longest side is at most [maxSide] pixels; smaller ones stay as they are. */
    @JvmStatic
    fun process(bitmap: Bitmap, maxSide: Int): Bitmap {
        val longest = maxOf(bitmap.width, bitmap.height)
        if (maxSide <= 0 || longest <= maxSide) return bitmap
        val scale = maxSide.toFloat() / longest
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }
}
