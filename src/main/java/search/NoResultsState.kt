/*
 * Search state with the header plus an image resource, title and description text; toString prints
 * all four under the NoResults label.
 */
package search

import search3.SearchHeaderUiState

internal data class NoResultsState(
    override val header: SearchHeaderUiState,
    val imageRes: Int,
    val title: String,
    val description: String
) : SearchState() {
    override fun toString(): String =
        "NoResults(header=$header, imageRes=$imageRes, title=$title, description=$description)"
}
