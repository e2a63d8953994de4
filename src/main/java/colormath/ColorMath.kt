package colormath

import androidx.compose.ui.graphics.Color

/** Colour arithmetic on packed Color values. */
object ColorMath {
    /** The colour [fraction] of the way from [start] to [stop]. */
    @JvmStatic
    fun lerp(start: Long, stop: Long, fraction: Float): Long =
        androidx.compose.ui.graphics.lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}
