package viewutils

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible

/** Sets the view's layout height in pixels. */
fun View.setHeight(height: Int) {
    layoutParams = layoutParams.also { it.height = height }
}

/** Sets the view's layout width in pixels. */
fun View.setWidth(width: Int) {
    layoutParams = layoutParams.also { it.width = width }
}

/** Shows [text], or hides the view when there is none. */
fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    isVisible = !text.isNullOrEmpty()
}
