package switchparts

import draggable.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope

/** Moves the switch to the value its state ([uiState]) now says, when that is not where it rests. */
class AnchorSyncEffect(
    private val state: AnchoredDraggableState,
    private val uiState: ToggleSwitchUiState,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.currentValue != uiState.checked) {
            state.animateTo(uiState.checked)
        }
    }
}
