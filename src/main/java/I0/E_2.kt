package I0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The graphics helpers the hand-built composables reach by a short name. */
object E_2 {
    /** The plain rectangle shape. */
    @JvmField
    val a: Shape = RectangleShape
}
