package recentwinners

/**
 * The recent-winners carousel's state; isAutoScrollEnabled lets the carousel scroll by itself as a
 * hint until the user drags it.
 */
data class RecentWinnersUiState(
    val isAutoScrollEnabled: Boolean,
)
