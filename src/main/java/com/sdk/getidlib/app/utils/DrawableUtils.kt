package com.sdk.getidlib.app.utils

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.sdk.getidlib.utils.ColorUtils

/** Tints the drawable in [color]; with [mutate] the tint stays on this instance only. */
fun Drawable?.addTint(color: Int, mutate: Boolean) {
    val drawable = this ?: return
    DrawableCompat.setTint(if (mutate) drawable.mutate() else drawable, color)
}

/** Sets the text colour from a theme colour string ("#RRGGBB", with or without the "#"). */
fun TextView.setTextColor(color: String?) {
    setTextColor(ColorUtils.getHex(color))
}
