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
 * Sets the text and shows the view only while there is text to show.
 */
fun TextView.applyText(text: CharSequence?) = setTextOrGone(text)
