package app.casino.search

import search3.SearchInputUiState

/**
 * The search bar at the top of the games search screen.
 */
data class SearchBarUiState(
    val inputState: SearchInputUiState,
)
