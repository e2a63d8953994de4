package quavera

import app.livegame.LiveGameHistoryUiState

/** The stats of a wheel table: the last wheel numbers, newest first. */
data class WheelStats(override val results: List<String>) : LiveGameHistoryUiState()
