package Zd

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Helpers the hand-built composables call by short names. */
object b_2 {

    /** A [width] dp border in [color] (packed Color bits) around [shape]. */
    @JvmStatic
    fun L(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** [provider]'s value when [condition] holds, else null. */
    @JvmStatic
    fun x0(condition: Boolean, provider: Function0<Any?>): Any? = if (condition) provider.invoke() else null
}
