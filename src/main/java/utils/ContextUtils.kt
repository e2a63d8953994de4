package utils

import android.content.Context

/** Resource helpers on a context. */
object ContextUtils {
    /** The dimension [res] in whole pixels. */
    @JvmStatic
    fun dimensionPx(context: Context, res: Int): Int = context.resources.getDimensionPixelSize(res)
}
