/*
 * Holds a section's id and title together with its BingoItemsUiState list.
 */
package prisatia

import app.bingo.BingoItemsUiState

data class PrisatiaUiState(
    val sectionId: String,
    val sectionTitle: String,
    val list: BingoItemsUiState,
)
