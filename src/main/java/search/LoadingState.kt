/*
 * Search state that holds only the header; SearchViewModel.uiState starts in this state.
 */
package search

import search3.SearchHeaderUiState

internal data class LoadingState(
    override val header: SearchHeaderUiState
) : SearchState() {
    override fun toString(): String = "Loading(header=$header)"
}
