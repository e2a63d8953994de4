package toolbar

/** A toolbar's title. */
data class ToolbarUiState(val title: String?)
