package views

import android.view.View
import android.widget.TextView

/**
 * Shows the text, or hides the view when the text is null or empty.
 */
fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * Shows the text, or keeps the view's space but hides it when the text is null or empty.
 */
fun TextView.setTextOrInvisible(text: CharSequence?) = app.common.util.AppUtils.setTextOrInvisible(this, text)

/**
 * Sets the text and shows the view only while there is text to show.
 */
fun TextView.applyText(text: CharSequence?) = setTextOrGone(text)

/**
 * Tints the text cursor; before API 29 the cursor keeps its theme colour.
 */
fun android.widget.EditText.tintEditTextCursor(color: Int) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        textCursorDrawable?.mutate()?.let {
            it.setTint(color)
            textCursorDrawable = it
        }
    }
}
