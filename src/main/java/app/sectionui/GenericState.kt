/*
 * Generic section state: a section header plus bingo item UI state.
 */
package app.sectionui

import app.bingo.BingoItemsUiState
import section.SectionHeaderUiState

internal data class GenericState(
    val headerUiState: SectionHeaderUiState,
    val itemsUiState: BingoItemsUiState
) : SectionUiState() {
    /**
     * Prints as Generic(...), not GenericState(...).
     */
    override fun toString(): String = "Generic(headerUiState=$headerUiState, itemsUiState=$itemsUiState)"
}
