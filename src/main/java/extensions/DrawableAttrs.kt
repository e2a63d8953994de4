package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes

/**
 * The drawable a theme attribute points at; null for a null or unset attribute.
 */
fun Context.resolveDrawableAttrOnly(@AttrRes attrId: Int?): Drawable? {
    if (attrId == null) return null
    val typedArray = obtainStyledAttributes(intArrayOf(attrId))
    val drawable = typedArray.getDrawable(0)
    typedArray.recycle()
    return drawable
}
