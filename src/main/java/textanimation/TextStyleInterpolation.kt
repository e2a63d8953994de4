package textanimation

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp

/** Interpolates between two text styles for an animation frame. */
object TextStyleInterpolation {
    fun interpolate(start: TextStyle, stop: TextStyle, fraction: Float): TextStyle = lerp(start, stop, fraction)
}
