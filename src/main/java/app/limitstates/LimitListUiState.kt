package app.limitstates

/**
 * The limits shown on the set-a-limit screen: the info text, the active and pending rows (null
 * when there is none) and the text shown when there are neither.
 */
data class LimitListUiState(
    val infoText: CharSequence,
    val activeItem: LimitItemUiState?,
    val pendingItem: LimitItemUiState?,
    val emptyText: CharSequence?,
)
