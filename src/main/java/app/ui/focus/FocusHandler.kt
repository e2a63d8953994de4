package app.ui.focus

/** Clears the focus of the screen's input (with the given flags, 0 for none). */
fun interface FocusHandler {
    fun clearFocus(flags: Int)
}
