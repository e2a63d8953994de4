package app.ui.effects

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.state.GridScrollDirectionTracker
import kotlinx.coroutines.CoroutineScope

/** Once the grid is scrolled, the keyboard is hidden and the search field lets go of focus. */
class ScrollDirectionEffect(
    private val tracker: GridScrollDirectionTracker,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (tracker.scrollDirection.value != null) {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    }
}
