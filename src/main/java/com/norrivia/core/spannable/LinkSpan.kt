package com.norrivia.core.spannable

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link in styled text: drawn in [color], and a tap runs [onClick] when one is set.
 */
class LinkSpan(val url: String, private val color: Int) : ClickableSpan() {

    @JvmField
    var onClick: (() -> Any?)? = null

    override fun updateDrawState(paint: TextPaint) {
        paint.color = color
    }

    override fun onClick(widget: View) {
        onClick?.invoke()
    }
}
