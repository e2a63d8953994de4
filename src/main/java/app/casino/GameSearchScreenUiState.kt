package app.casino

import app.casino.search.SearchBarUiState
import app.ui.state.StateBlockUiState

/**
 * The games search screen: the search bar, the results label and either the results or a state block
 * (no results, error).
 */
data class GameSearchScreenUiState(
    val searchBar: SearchBarUiState,
    val resultsLabel: String?,
    val results: GameListUiState?,
    val stateBlock: StateBlockUiState?,
)
