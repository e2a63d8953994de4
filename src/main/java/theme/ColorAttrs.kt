package theme

import android.content.Context
import android.graphics.Color

/** The color a theme attribute resolves to in this context's theme; Color.MAGENTA when the attribute is not set. */
fun Context.resolveColorAttr(attrId: Int): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(attrId))
    val color = typedArray.getColor(0, Color.MAGENTA)
    typedArray.recycle()
    return color
}
