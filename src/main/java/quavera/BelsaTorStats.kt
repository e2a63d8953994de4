package quavera

import app.livegame.LiveGameHistoryUiState

/** The stats of a sic bo table: the last dice totals, newest first. */
data class BelsaTorStats(override val results: List<String>) : LiveGameHistoryUiState()
