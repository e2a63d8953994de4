/*
 * Calls m0.f with the draggable state, the toggle's current value and
 * anchoredDraggableState.k.j().
 */
package app.ui.state

import Z.D_2
import Z.m0

suspend fun setFlagCoroutine(
    anchoredDraggableState: D_2<Boolean>,
    toggleUiState: ToggleUiState
){
    m0.f(
        anchoredDraggableState,
        toggleUiState.value,
        anchoredDraggableState.k.j()
    )
}
