package qc

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The design system's corner shapes for list rows and containers, read through [b_2.a]: [a] rounds
 * every corner (a row alone in its group), [c] the top corners (a group's first row), [d] the
 * bottom corners (its last row).
 */
class a_2 {

    @JvmField
    val a: Shape = RoundedCornerShape(8.dp)

    @JvmField
    val c: Shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)

    @JvmField
    val d: Shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
}
