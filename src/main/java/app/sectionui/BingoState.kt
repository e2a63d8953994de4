package app.sectionui

import app.bingo.BingoItemsUiState
import bingoui.BingoUiState
import section.SectionHeaderUiState

internal data class BingoState(
    val headerUiState: SectionHeaderUiState,
    val itemsUiState: BingoItemsUiState,
) : SectionUiState() {
    /** A bingo section from the bingo list mapper's state: its game items are the section's items. */
    constructor(headerUiState: SectionHeaderUiState, itemsUiState: BingoUiState) : this(headerUiState, itemsUiState.items)

    /**
     * Prints "Bingo", dropping the "State" suffix and keeping the generated field layout.
     */
    override fun toString(): String = "Bingo(headerUiState=$headerUiState, itemsUiState=$itemsUiState)"
}
