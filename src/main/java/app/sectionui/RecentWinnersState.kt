package app.sectionui

import recentwinners.RecentWinnersSectionUiState
import recentwinners.RecentWinnersUiState
import section.SectionHeaderUiState

internal data class RecentWinnersState(
    val headerUiState: SectionHeaderUiState,
    val itemsUiState: RecentWinnersUiState,
) : SectionUiState() {
    /** A winners section from the home screen's winners mapper: its header and carousel state. */
    constructor(section: RecentWinnersSectionUiState) : this(section.headerUiState, section.itemsUiState)

    /**
     * Prints "RecentWinners", dropping the "State" suffix from the class name.
     */
    override fun toString(): String = "RecentWinners(headerUiState=$headerUiState, itemsUiState=$itemsUiState)"
}
