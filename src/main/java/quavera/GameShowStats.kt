package quavera

import app.livegame.LiveGameHistoryUiState

/** The stats of a game-show table: its last round results, newest first. */
data class GameShowStats(override val results: List<String>) : LiveGameHistoryUiState()
