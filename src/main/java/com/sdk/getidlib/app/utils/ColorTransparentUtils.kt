package com.sdk.getidlib.app.utils

import android.graphics.Color

/** Theme colours at a fixed opacity. */
object ColorTransparentUtils {

    /** [color] at 80 % opacity. */
    fun transparentColor80(color: Int): Int =
        Color.argb(204, Color.red(color), Color.green(color), Color.blue(color))
}
