package app.color

import androidx.compose.ui.graphics.colorspace.Rgb

/**
 * Transfer function of an [Rgb] color space kept inside its value range: kind 0 clamps the
 * input before converting it, any other kind clamps the converted result.
 */
class RangeClampFunction(val colorSpace: Rgb, val kind: Int) : Function1<Double, Double> {
    override fun invoke(x: Double): Double {
        return when (kind) {
            0 -> {
                // With rgbMin 0 and rgbMax 1, an input of 1.2 is transferred as 1.0.
                val clamped = x.coerceIn(colorSpace.getMinValue(0).toDouble(), colorSpace.getMaxValue(0).toDouble())
                colorSpace.eotf(clamped)
            }
            else -> colorSpace.oetf(x).coerceIn(colorSpace.getMinValue(0).toDouble(), colorSpace.getMaxValue(0).toDouble())
        }
    }
}
