package recentwinners

/**
 * One win of the recent winners row, known to its list by the game it was won on; [winnerId] numbers the win
 * (ModuleDefinitionFactory 13 sums the row's ids), [winId] is the served win's id (its reactions' key), [isLiked] whether
 * the player liked it.
 */
data class RecentWinnerUiState(
    val gameId: String,
    val winnerId: Int,
    val winId: String,
    val isLiked: Boolean,
)
