package switchparts

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import draggable.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A tap on the switch moves it to the other value (in [scope], the composition's). */
class TapToggle(
    private val scope: CoroutineScope,
    private val state: AnchoredDraggableState,
    private val uiState: ToggleSwitchUiState,
    private val continuation: Any?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointer: PointerInputScope) {
        pointer.detectTapGestures(onTap = {
            scope.launch { state.animateTo(state.currentValue != true) }
        })
    }
}
