package transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import coil.size.Size
import coil.transform.Transformation

/**
 * Crops the image to the largest centred circle and, when a stroke is given, draws it as a ring
 * inside the circle's edge.
 */
class CircularOverlayTransformation(
    private val stroke: Stroke?,
) : Transformation {

    override val cacheKey: String =
        "${CircularOverlayTransformation::class.java.name}-${stroke?.color}-${stroke?.width}"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val diameter = minOf(input.width, input.height)
        val output = Bitmap.createBitmap(diameter, diameter, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val radius = diameter / 2f
        val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                val matrix = android.graphics.Matrix()
                matrix.setTranslate(-(input.width - diameter) / 2f, -(input.height - diameter) / 2f)
                setLocalMatrix(matrix)
            }
        }
        canvas.drawCircle(radius, radius, radius, imagePaint)
        stroke?.let {
            val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = it.color
                strokeWidth = it.width
            }
            canvas.drawCircle(radius, radius, radius - it.width / 2f, strokePaint)
        }
        return output
    }

    override fun equals(other: Any?): Boolean =
        other is CircularOverlayTransformation && other.stroke == stroke

    override fun hashCode(): Int = stroke.hashCode()
}
