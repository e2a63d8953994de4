package com.sdk.getidlib.helpers

import android.content.Context

/**
 * Images of the SDK screens.
 */
object BitmapUtil {

    /**
     * The SVG markup of an image: the given text itself when it is markup, otherwise the SDK asset of that name;
     * null when there is none.
     */
    fun loadSvg(svg: String?, context: Context): String? {
        if (svg == null) return null
        if (svg.trimStart().startsWith("<")) return svg
        return runCatching { context.assets.open(svg).bufferedReader().use { it.readText() } }.getOrNull()
    }
}
