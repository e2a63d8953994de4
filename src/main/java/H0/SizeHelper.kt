package H0

import androidx.compose.ui.geometry.Size

/** A drawing area's sides, in pixels. */
object SizeHelper {

    fun width(size: Size): Float = size.width

    fun height(size: Size): Float = size.height
}
