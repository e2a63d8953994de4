package recentwinners

/**
 * The recent-winners carousel's state; isAutoScrollEnabled lets the carousel scroll by itself as a
 * hint until the user drags it. [winners] are the carousel's wins; [isLogInRequired] marks them as
 * shown to a logged-out user.
 */
data class RecentWinnersUiState(
    val isAutoScrollEnabled: Boolean,
    val winners: List<RecentWinnerUiState> = emptyList(),
    val isLogInRequired: Boolean = false,
) {
    /** The carousel of [winners]; it scrolls by itself when it has any. */
    constructor(winners: List<RecentWinnerUiState>, isLogInRequired: Boolean) :
        this(winners.isNotEmpty(), winners, isLogInRequired)
}
