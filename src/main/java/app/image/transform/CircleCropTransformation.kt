/*
 * Crops a bitmap to a circle sized by its shorter side, optionally stroking a border ring on top.
 * A filled circle is drawn first, then the input is drawn centred with SRC_IN, so only pixels
 * inside the circle are kept. transformationId encodes the class name and border values and drives
 * equals and hashCode, so instances with equal borders compare equal.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import image.size.Size2
import image.transform.BitmapTransformation

class CircleCropTransformation(
    private val border: CircleCropBorder?,
) : BitmapTransformation {
    /**
     * With no border the id is just the class name; a border with color -1 and strokeWidth 4.0
     * appends "--1-4.0".
     */
    override val transformationId: String = CircleCropTransformation::class.java.name +
        (border?.let { "-${it.color}-${it.strokeWidth}" } ?: "")

    override fun transform(
        input: Bitmap,
        size: Size2,
    ): Bitmap {
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        val minDimension = minOf(input.width, input.height)
        val outputRadius = minDimension / 2f
        val outputBitmap = Bitmap.createBitmap(minDimension, minDimension, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        canvas.drawCircle(outputRadius, outputRadius, outputRadius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // These offsets centre the input on the square, so a 200x100 input gives left 50 - 100 =
        // -50 and top 0, trimming the longer side equally.
        val left = outputRadius - (input.width / 2f)
        val top = outputRadius - (input.height / 2f)
        canvas.drawBitmap(input, left, top, paint)

        border?.let {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            borderPaint.style = Paint.Style.STROKE
            borderPaint.color = it.color
            borderPaint.strokeWidth = it.strokeWidth
            // The radius shrinks by half the stroke because a stroke straddles its path, so radius
            // 50 with width 4 draws at 48 and covers 46 to 50, staying inside the bitmap.
            canvas.drawCircle(outputRadius, outputRadius, outputRadius - it.strokeWidth / 2f, borderPaint)
        }

        return outputBitmap
    }

    override fun equals(other: Any?): Boolean =
        other is CircleCropTransformation && other.transformationId == transformationId

    override fun hashCode(): Int = transformationId.hashCode()
}
