/*
 * Answers colour, font, pixel-size and resource-id lookups against the theme wrapper held in
 * theme; the resolve methods just forward to the matching get methods.
 */
package app.theme3

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.view.ContextThemeWrapper
import theme.resolveColorAttr
import theme.resolveFontAttr

class ThemeResolver(
    val context: Context,
) {
    /**
     * Must be assigned before any lookup, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var theme: ContextThemeWrapper

    // 2130970467 is the bold font attribute
    fun getBoldTypeface() = theme.resolveFontAttr(2130970467) ?: Typeface.DEFAULT_BOLD

    fun getColor(attr:Int) = theme.resolveColorAttr(attr)

    fun getTypeface(attr: Int) = theme.resolveFontAttr(attr)


    fun getDimensionPixelSize2(resId: Int) = theme.resources.getDimensionPixelSize(resId)

    // The names the bonus card's restriction texts call the three lookups above by.
    fun resolveTypeface(attr: Int) = getTypeface(attr)

    fun resolveDimension(resId: Int) = getDimensionPixelSize2(resId)

    fun resolveColor(attr: Int) = getColor(attr)

    fun getResourceIdForAttr(attr: Int): Int {
        // Reads the single attribute at index 0 and yields 0 when it holds no resource reference;
        // the TypedArray is recycled before the id is returned.
        val ta: TypedArray = theme.obtainStyledAttributes(intArrayOf(attr))
        val resourceId = ta.getResourceId(0, 0)
        ta.recycle()
        return resourceId
    }
}
