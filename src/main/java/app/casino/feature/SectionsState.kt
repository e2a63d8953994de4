/*
 * Content state that holds the section items and a flag that makes CasinoFragment show an error
 * snackbar once.
 */
package app.casino.feature

import app.bingo.BingoItemsUiState

data class SectionsState(
    val sectionsUiState: BingoItemsUiState,
    val isErrorMessageVisible: Boolean,
) : CasinoContentState() {

    override fun toString(): String =
        "Sections(sectionsUiState=$sectionsUiState, isErrorMessageVisible=$isErrorMessageVisible)"
}
