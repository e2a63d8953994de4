/*
 * Search state that carries an IxvaZo error UI state next to the header; toString labels it Error.
 */
package search

import app.casino.ixvazo.IxvaZoErrorUiState
import search3.SearchHeaderUiState

internal data class ErrorState(
    override val header: SearchHeaderUiState,
    val error: IxvaZoErrorUiState
) : SearchState() {
    override fun toString(): String = "Error(header=$header, error=$error)"
}
