package com.norrivia.common.view

/** Told when a form toggle is switched on or off. */
fun interface ToggleListener {
    fun onToggle(checked: Boolean)
}
