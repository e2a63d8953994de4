package listitem

/**
 * A list item that runs [clickListener] when tapped.
 */
data class ActionItemUiState(
    val clickListener: () -> Unit,
)
