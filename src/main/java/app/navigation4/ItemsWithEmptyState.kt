package app.navigation4

import empty.screen.EmptyScreenUiState

/**
 * A list screen's items, with the empty screen to show instead when there are none (null while
 * the list has items).
 */
data class ItemsWithEmptyState(
    val items: List<Any>,
    val emptyScreenUiState: EmptyScreenUiState?,
) : UiState
