package focus

import androidx.compose.ui.focus.FocusManager

/** The screen's focus owner: clears focus through the composition's focus manager. */
class FocusControllerImpl(private val focusManager: FocusManager) {

    fun clearFocus(force: Boolean, @Suppress("UNUSED_PARAMETER") refreshFocusEvents: Boolean) {
        focusManager.clearFocus(force)
    }
}
