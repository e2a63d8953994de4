/*
 * Search state for results: the header plus the IxvaZo item rows, with toString labelled Content.
 */
package search

import search3.SearchHeaderUiState

internal data class ContentState(
    override val header: SearchHeaderUiState,
    val items: ArrayList<IxvaZoItemUiState>
) : SearchState() {
    override fun toString(): String = "Content(header=$header, items=$items)"
}
