package colors

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * A color state list whose disabled state uses disabledColor, or when that is null the color with
 * its alpha divided by disabledAlphaDivisor.
 */
fun buildColorStateList(
    @ColorInt color: Int,
    disabledAlphaDivisor: Int = 2,
    @ColorInt disabledColor: Int? = null,
): ColorStateList {
    val disabled = disabledColor
        ?: ColorUtils.setAlphaComponent(color, android.graphics.Color.alpha(color) / disabledAlphaDivisor)
    return ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(disabled, color),
    )
}
