/*
 * Makes the same call as setFlagCoroutine, but passes the negated toggle value.
 */
package app.ui.state

import Z.D_2
import Z.m0

suspend fun toggleFlagCoroutine(
    anchoredDraggableState: D_2<Boolean>,
    toggleUiState: ToggleUiState
) {
    m0.f(anchoredDraggableState, !toggleUiState.value, anchoredDraggableState.k.j())
}
