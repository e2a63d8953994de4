package app.color

/**
 * Transfer function of an [RgbColorSpace] kept inside its value range: kind 0 clamps the
 * input before converting it, any other kind clamps the converted result.
 */
class RangeClampFunction(val colorSpace: RgbColorSpace, val kind: Int) : Function1<Double, Double> {
    override fun invoke(x: Double): Double {
        return when (kind) {
            0 -> {
                // With rgbMin 0 and rgbMax 1, an input of 1.2 is transferred as 1.0.
                val clamped = x.coerceIn(colorSpace.rgbMin, colorSpace.rgbMax)
                colorSpace.baseToLinearFunc.transfer(clamped)
            }
            else -> colorSpace.baseToRgbFunc.transfer(x).coerceIn(colorSpace.rgbMin, colorSpace.rgbMax)
        }
    }
}
