package theme

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** The drawable a theme attribute points at in this context's theme; null when the attribute is not set. */
fun Context.getDrawableCompatAttrOnly(attrId: Int): Drawable? {
    val typedArray = obtainStyledAttributes(intArrayOf(attrId))
    val resId = typedArray.getResourceId(0, 0)
    typedArray.recycle()
    return if (resId != 0) AppCompatResources.getDrawable(this, resId) else null
}
