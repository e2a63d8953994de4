package search3

import topbar.TopBarUiState

/**
 * Top bar and search input state travel together as one header value.
 */
data class SearchHeaderUiState(
    val topBarUiState: TopBarUiState,
    val inputUiState: SearchInputUiState,
)
