package topbar

/**
 * UiState for the Design System TopBar.
 */
data class DsTopBarUiState(
    val startSection: Default?,
    val middleSection: Title?,
    val endSection: Nothing? = null,
)
