/*
 * Pairs the top bar UI state with the search input state.
 */
package search3

import topbar.DsTopBarUiState

data class SearchHeaderUiState(
    val topBarUiState: DsTopBarUiState,
    val inputUiState: SearchInputUiState,
)
