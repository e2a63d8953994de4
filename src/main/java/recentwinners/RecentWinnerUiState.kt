package recentwinners

/** One win of the recent winners row, known to its list by the game it was won on. */
data class RecentWinnerUiState(
    val gameId: String,
)
