package app.common.util

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import views.setTextOrGone

/**
 * View helpers shared by screens.
 */
object AppUtils {

    /**
     * Puts [drawableRes] at the start of [view], scaled to a square of the [sizeRes] dimension; a null or 0
     * drawable clears the start drawable.
     */
    @JvmStatic
    fun setCompoundDrawableSized(view: TextView, drawableRes: Int?, sizeRes: Int) {
        val drawable = drawableRes?.takeIf { it != 0 }?.let { ContextCompat.getDrawable(view.context, it) }
        if (drawable != null) {
            val size = view.resources.getDimensionPixelSize(sizeRes)
            drawable.setBounds(0, 0, size, size)
        }
        val current = view.compoundDrawablesRelative
        view.setCompoundDrawablesRelative(drawable, current[1], current[2], current[3])
    }

    /**
     * Shows [text] on [view], or hides the view when the text is null or empty.
     */
    @JvmStatic
    fun setTextOrGone(view: TextView, text: CharSequence?) = view.setTextOrGone(text)

    /**
     * Shows [text] on [view], or keeps the view's space but hides it when the text is null or empty.
     */
    @JvmStatic
    fun setTextOrInvisible(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
