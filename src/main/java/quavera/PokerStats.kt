package quavera

import app.livegame.LiveGameHistoryUiState

/** The stats of a poker table: its last results, newest first. */
data class PokerStats(override val results: List<String>) : LiveGameHistoryUiState()
