package quavera

import app.livegame.LiveGameHistoryUiState

/** The stats of a blackjack table: its last results, newest first. */
data class BlackjackStats(override val results: List<String>) : LiveGameHistoryUiState()
