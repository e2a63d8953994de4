/*
 * A clickable span that recolours its text only when a colour is given and, on click, runs the
 * optional click listener, which can be replaced later.
 */
package app.text.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableTextSpan(
    private val color: Int? = null,
    val text: String? = null,
    var clickListener: (() -> Unit)? = null,
    private val longClickListener: (() -> Unit)? = null,
) : ClickableSpan() {
    /**
     * No super call, so the default link colour and underline are never applied.
     */
    override fun updateDrawState(paint: TextPaint) {
        color?.let { paint.color = it }
    }

    override fun onClick(widget: View) {
        clickListener?.invoke()
    }
}
