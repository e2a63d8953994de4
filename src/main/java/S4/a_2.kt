package S4

import androidx.compose.ui.geometry.Offset

/** Geometry values the drag-and-drop walk builds. */
object a_2 {
    /** The point at [x], [y] (pixels). */
    @JvmStatic
    fun A(x: Float, y: Float): Offset = Offset(x, y)
}
