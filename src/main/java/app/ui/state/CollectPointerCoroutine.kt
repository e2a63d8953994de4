/*
 * Hands E1_2.d this pointer scope and a ComposableLambdas holding the scope, the draggable state
 * and the toggle state, with mode 5.
 */
package app.ui.state

import Z.D_2
import Z.E1_2
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.handlers.ComposableLambdas
import ls.G_2

suspend fun PointerInputScope.collectPointerCoroutine(
    coroutineScope: G_2,
    anchoredDraggableState: D_2<Boolean>,
    toggleUiState: ToggleUiState
) {
    E1_2.d(this, ComposableLambdas(coroutineScope, anchoredDraggableState, toggleUiState, 5))
}
