/*
 * Carries the search header that the error state is shown under.
 */
package search2

import search3.SearchHeaderUiState

internal data class SearchErrorMapperInputModel(
    val headerUiState: SearchHeaderUiState,
)
