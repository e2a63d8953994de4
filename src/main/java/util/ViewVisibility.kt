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
