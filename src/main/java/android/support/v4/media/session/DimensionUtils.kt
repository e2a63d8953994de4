package android.support.v4.media.session

import android.content.res.Resources

/**
 * Dimension conversions on the device's display metrics.
 */
object DimensionUtils {
    /**
     * dp in pixels at the device's density.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
