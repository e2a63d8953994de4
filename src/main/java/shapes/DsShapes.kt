package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The design system's corner shapes for its compose components, read through [LocalDsShapes]. */
class DsShapes(
    val iconButtonSmall: Shape = RoundedCornerShape(8.dp),
    val iconButton: Shape = RoundedCornerShape(12.dp),
)

/** The design system's shapes; the default set until a screen provides its own. */
val LocalDsShapes = staticCompositionLocalOf { DsShapes() }
