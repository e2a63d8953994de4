package quavera

import app.livegame.LiveGameHistoryUiState

/** The stats of a roulette table: the last winning numbers, newest first. */
data class RouletteStats(override val results: List<String>) : LiveGameHistoryUiState()
