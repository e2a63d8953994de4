package app.navigation4

import empty.screen.EmptyScreenUiState

/**
 * Whether a screen shows its empty screen, and which one.
 */
data class EmptyListState(
    val isVisible: Boolean,
    val emptyScreenUiState: EmptyScreenUiState?,
) : UiState
