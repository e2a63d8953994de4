package android.support.v4.media.session

import android.content.res.Resources

/** Base of the typography style sets, with the dp helper that views and shadows call statically. */
abstract class a_2 {

    companion object {

        /** Converts [dp] density-independent pixels to pixels of the current display. */
        @JvmStatic
        fun o(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
    }
}
