package app.ui.style

import android.graphics.Paint
import android.graphics.Typeface
import android.widget.TextView

/**
 * Styles a text as a copy action next to a value: bold and underlined, like a link.
 */
fun TextView.applyCopyStyle() {
    setTypeface(typeface, Typeface.BOLD)
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    isClickable = true
}
