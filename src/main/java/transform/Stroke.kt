package transform

import androidx.annotation.ColorInt

/**
 * A ring drawn over a circular image: its colour and its width in pixels.
 */
data class Stroke(
    @ColorInt val color: Int,
    val width: Float,
)
