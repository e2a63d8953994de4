package com.sdk.getidlib.utils

import android.graphics.Color

/**
 * Reads the SDK theme's colour strings.
 */
object ColorUtils {

    /** The colour of a "#RRGGBB" or "#AARRGGBB" string; black when it is missing or not a colour. */
    fun parse(color: String?): Int = runCatching { Color.parseColor(color) }.getOrDefault(Color.BLACK)

    /** Like [parse], and also takes the hex digits without their leading "#". */
    fun getHex(color: String?): Int =
        parse(if (color != null && !color.startsWith("#")) "#$color" else color)
}
