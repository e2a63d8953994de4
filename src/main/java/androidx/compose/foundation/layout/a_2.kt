package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/** Padding, ratio and offset modifiers as the hand-built composables call them (dp values as floats). */
object a_2 {
    /** [all] dp of padding on every side. */
    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** [modifier] sized to the width/height [ratio] (matching the height constraints first when [matchHeightFirst]). */
    @JvmStatic
    fun b(modifier: Modifier, ratio: Float, matchHeightFirst: Boolean): Modifier = modifier.aspectRatio(ratio, matchHeightFirst)

    /** [modifier] moved by the pixel offset [offset] gives (read at placement). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset(offset as Density.() -> IntOffset)
}
