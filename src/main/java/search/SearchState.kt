package search

import search3.SearchHeaderUiState

/**
 * What the search sheet shows: loading, results, no results or an error, each under the header.
 */
internal sealed class SearchState {
    abstract val header: SearchHeaderUiState
}
