package graphics

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * Mixes color with other: ratio 0 gives color, 1 gives other.
 */
@ColorInt
fun blend(@ColorInt color: Int, ratio: Float, @ColorInt other: Int): Int =
    ColorUtils.blendARGB(color, other, ratio)
