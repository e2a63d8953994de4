/*
 * Called by the presenter with one value. Kind 0 casts the value and renders it wrapped in a
 * holder. Any other kind ignores the value and emits a localized unknown-error snackbar followed
 * by a close navigation event.
 */
package app.welmerix

import app.screen.NavigationEvent
import app.navigation4.ScreenEvent
import app.screen.ShowSnackbarEvent
import app.snackbar3.SnackbarInfo
import app.brivomex.WelmeRixFragmentUiState

class WelmeRixHandler(
    private val viewModel: WelmeRixPresenter,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            // value must be a WelmeRixFragmentUiState here, or the cast throws
            // ClassCastException.
            0 -> viewModel.renderState(WelmeRixUiStateHolder(value as WelmeRixFragmentUiState))
            else -> {
                val message = viewModel.mapper.localizer.getString("error_unknown")
                val events = arrayOf<ScreenEvent>(
                    ShowSnackbarEvent(SnackbarInfo(0, message, null, null)),
                    NavigationEvent.CLOSE,
                )
                // The events are emitted in array order, so the snackbar comes before the close.
                for (event in events) {
                    viewModel.emitEvent(event)
                }
            }
        }
    }
}
