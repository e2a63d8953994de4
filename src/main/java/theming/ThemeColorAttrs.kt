package theming

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import resources.getColorAttr

/** Resolves a theme color attribute of the context. */
@ColorInt
fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int = context.getColorAttr(attr)
