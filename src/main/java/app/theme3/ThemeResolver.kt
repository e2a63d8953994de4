package app.theme3

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.view.ContextThemeWrapper
import app.core.UiHelpers

class ThemeResolver(
    val context: Context,
) {
    /**
     * Must be assigned before any getter runs; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var theme: ContextThemeWrapper

    // 2130970467 is the bold font attribute
    fun getBoldTypeface() = UiHelpers.resolveFontAttr(theme, 2130970467) ?: Typeface.DEFAULT_BOLD

    fun getColor(attr:Int) = UiHelpers.resolveColorAttr(theme, attr)

    fun getTypeface(attr: Int) = UiHelpers.resolveFontAttr(theme, attr)


    fun getDimensionPixelSize2(resId: Int) = theme.resources.getDimensionPixelSize(resId)

    fun getResourceIdForAttr(attr: Int): Int {
        val ta: TypedArray = theme.obtainStyledAttributes(intArrayOf(attr))
        // Yields 0 when the attribute is unset or not a resource reference.
        val resourceId = ta.getResourceId(0, 0)
        ta.recycle()
        return resourceId
    }
}
