@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The size modifiers the callers reach under this short name, on Compose's own size modifiers (dp values as floats). */
object d_2 {
    /** Fills the whole width. */
    @JvmField
    val a: FillElement = FillElement.width(1f)

    /** Fills the whole height. */
    @JvmField
    val b: FillElement = FillElement.height(1f)

    /** Fills the whole size. */
    @JvmField
    val c: FillElement = FillElement.size(1f)

    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun c(modifier: Modifier, height: Int): Modifier = c(modifier, height.toFloat())

    /** Height between [min] and [max]; NaN leaves a bound open. */
    @JvmStatic
    fun d(modifier: Modifier?, min: Float, max: Float): Modifier = (modifier ?: Modifier).heightIn(min.dp, max.dp)

    @JvmStatic
    fun e(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun e(modifier: Modifier, size: Int): Modifier = e(modifier, size.toFloat())

    @JvmStatic
    fun f(modifier: Modifier?, width: Float, height: Float): Modifier = (modifier ?: Modifier).size(width.dp, height.dp)

    /** Height between [min] and [max]. */
    @JvmStatic
    fun h(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier = modifier.heightIn(min.dp, max.dp)

    @JvmStatic
    fun i(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun i(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    @JvmStatic
    fun j(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** Wraps the content at [align] (centre when null or defaulted, bit 0 of [defaults]); a null [modifier] is the plain Modifier. */
    @JvmStatic
    fun k(modifier: Modifier?, align: Alignment?, defaults: Int): Modifier =
        (modifier ?: Modifier).wrapContentSize(if (align == null || (defaults and 1) != 0) Alignment.Center else align)
}
