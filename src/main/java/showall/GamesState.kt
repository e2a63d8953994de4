/*
 * Section state for a loaded list: the section type together with the games UI state shown in it.
 * Both fields take part in equality, hashing and the printed form.
 */
package showall

import com.norrivia.casino.feature.common.list.model.SectionHeaderType

import app.bingo.BingoItemsUiState

class GamesState(
    val sectionType: SectionHeaderType,
    val games: BingoItemsUiState,
) : SectionState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamesState) return false

        if (sectionType != other.sectionType) return false
        if (games != other.games) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionType.hashCode()
        result = 31 * result + games.hashCode()
        return result
    }

    override fun toString(): String {
        return "Games(sectionType=$sectionType, games=$games)"
    }
}
