/*
 * Content state that pairs a section header with its BingoItemsUiState items.
 */
package app.casino.uistate

import app.bingo.BingoItemsUiState
import section.SectionHeaderUiState

data class GenericUiState(
    val headerUiState: SectionHeaderUiState,
    val itemsUiState: BingoItemsUiState,
) : ContentUiState()
