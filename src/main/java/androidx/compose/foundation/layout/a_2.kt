package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/** Padding, ratio and offset modifiers as the hand-built composables call them (dp values as floats). */
object a_2 {
    /** [all] dp of padding on every side. */
    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** The same padding on every side, as a Dp. */
    @JvmStatic
    fun i(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    /** [modifier] sized to the width/height [ratio] (matching the height constraints first when [matchHeightFirst]). */
    @JvmStatic
    fun b(modifier: Modifier, ratio: Float, matchHeightFirst: Boolean): Modifier = modifier.aspectRatio(ratio, matchHeightFirst)

    /** [modifier] moved by the pixel offset [offset] gives (read at placement). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset(offset as Density.() -> IntOffset)

    /** Horizontal and vertical padding; defaults mask bit 0 drops horizontal, bit 1 vertical. */
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier.padding(
        horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
    )

    /** Start, top, end and bottom padding; defaults mask bits 0-3 drop the side. */
    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier = modifier.padding(
        start = if (defaults and 1 != 0) 0.dp else start.dp,
        top = if (defaults and 2 != 0) 0.dp else top.dp,
        end = if (defaults and 4 != 0) 0.dp else end.dp,
        bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
    )

    /** [modifier] moved right by [x] and down by [y] dp. */
    @JvmStatic
    fun g(modifier: Modifier, x: Dp, y: Int): Modifier = modifier.offset(x, y.dp)
}
