package app.sectionui

import recentwinners.RecentWinnersUiState
import section.SectionHeaderUiState

internal data class RecentWinnersState(
    val headerUiState: SectionHeaderUiState,
    val itemsUiState: RecentWinnersUiState,
) : SectionUiState() {
    /**
     * Prints "RecentWinners", dropping the "State" suffix from the class name.
     */
    override fun toString(): String = "RecentWinners(headerUiState=$headerUiState, itemsUiState=$itemsUiState)"
}
