package util

import android.view.LayoutInflater
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * Sets the start compound drawable from a drawable resource, sized square to the dimension
 * resource; a null drawable clears it.
 */
fun android.widget.TextView.setCompoundDrawableRes(drawableRes: Int?, sizeRes: Int) {
    val drawable = drawableRes?.let { androidx.core.content.ContextCompat.getDrawable(context, it) }?.apply {
        val size = resources.getDimensionPixelSize(sizeRes)
        setBounds(0, 0, size, size)
    }
    setCompoundDrawablesRelative(drawable, null, null, null)
}
