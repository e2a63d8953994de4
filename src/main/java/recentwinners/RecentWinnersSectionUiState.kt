package recentwinners

import section.SectionHeaderUiState

/**
 * The recent-winners section as the home screen's winners mapper builds it: its header and the
 * carousel's state (RecentWinnersState takes both from it).
 */
data class RecentWinnersSectionUiState(
    val headerUiState: SectionHeaderUiState,
    val itemsUiState: RecentWinnersUiState,
)
