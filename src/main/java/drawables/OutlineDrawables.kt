package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * The outline (label background) drawable of [drawableRes], as this context's theme draws it.
 */
fun Context.outlineDrawable(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)
