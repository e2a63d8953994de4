package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The typeface of a font resource; null when the id is 0 (no font set) or the font can't be loaded. */
fun resolveFont(context: Context, fontRes: Int): Typeface? {
    if (fontRes == 0) return null
    return ResourcesCompat.getFont(context, fontRes)
}
