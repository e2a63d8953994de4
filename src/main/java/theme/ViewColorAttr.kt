package theme

import android.view.View

/** The color a theme attribute resolves to in this view's context. */
fun View.color(attrId: Int): Int = context.resolveColorAttr(attrId)
