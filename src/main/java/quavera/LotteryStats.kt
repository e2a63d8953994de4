package quavera

import app.livegame.LiveGameHistoryUiState

/** The stats of a lottery table: the last drawn numbers, newest first. */
data class LotteryStats(override val results: List<String>) : LiveGameHistoryUiState()
