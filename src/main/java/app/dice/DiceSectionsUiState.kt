/*
 * Sections variant of the dice screen content, wrapping a BingoItemsUiState; it is
 * DiceSectionsMapper's success result, and equality and hashing use only the wrapped state.
 */
package app.dice

import app.bingo.BingoItemsUiState

class DiceSectionsUiState(val sectionsUiState: BingoItemsUiState) : AvailablePromotionsFragmentRef() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiceSectionsUiState) return false
        if (sectionsUiState != other.sectionsUiState) return false
        return true
    }

    override fun hashCode(): Int {
        return sectionsUiState.hashCode()
    }

    override fun toString(): String {
        return "Sections(sectionsUiState=$sectionsUiState)"
    }
}
