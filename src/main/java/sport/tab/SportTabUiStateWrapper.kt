package sport.tab

/**
 * Wraps the sport tab content state in a single-field holder.
 */
data class SportTabUiStateWrapper(
    val uiState: SportTabContentUiState
)
