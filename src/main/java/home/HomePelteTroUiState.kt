package home

/**
 * The home responsible-gambling (Poland) notice: its localized description.
 */
data class HomePelteTroUiState(
    val description: CharSequence,
)
