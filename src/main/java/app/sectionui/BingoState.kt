package app.sectionui

import app.bingo.BingoItemsUiState
import section.SectionHeaderUiState

internal data class BingoState(
    val headerUiState: SectionHeaderUiState,
    val itemsUiState: BingoItemsUiState,
) : SectionUiState() {
    /**
     * Prints "Bingo", dropping the "State" suffix and keeping the generated field layout.
     */
    override fun toString(): String = "Bingo(headerUiState=$headerUiState, itemsUiState=$itemsUiState)"
}
