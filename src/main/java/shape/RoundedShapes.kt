/*
 * Gives Java callers a static factory of shapes with four equal rounded corners.
 */
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** Shapes with rounded corners. */
object RoundedShapes {
    @JvmStatic
    fun rounded(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)
}
