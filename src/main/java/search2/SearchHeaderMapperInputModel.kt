/*
 * Holds the query text that mapHeaderUiState puts into the search field.
 */
package search2

internal data class SearchHeaderMapperInputModel(
    val searchQuery: String
)
