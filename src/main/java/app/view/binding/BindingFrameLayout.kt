/*
 * Frame layout whose binding depends on kind: 1 inflates a TextView into it and wraps that view,
 * and any other value gets an empty HashMap.
 */
package app.view.binding

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding2.ComponentBinding

class BindingFrameLayout(context: Context, kind: Int) : FrameLayout(context) {
    val binding: Any

    init {
        when (kind) {
            1 -> {
                val inflated = LayoutInflater.from(context).inflate(2131558850, this, false)
                addView(inflated)
                if (inflated == null) {
                    throw NullPointerException("rootView")
                }
                // The inflated root must be a TextView or this cast throws; it is passed as both
                // views.
                val textView = inflated as TextView
                binding = ComponentBinding(textView, textView, 1)
            }
            else -> binding = HashMap<String, Any>()
        }
    }
}
