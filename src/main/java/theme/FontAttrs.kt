package theme

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The font a theme attribute points at in this context's theme; null when it is unset or cannot be loaded. */
fun Context.resolveFontAttr(attrId: Int): Typeface? {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attrId))
    val id = typedArray.getResourceId(0, 0)
    typedArray.recycle()
    return try {
        ResourcesCompat.getFont(this, id)
    } catch (_: Exception) {
        null
    }
}
