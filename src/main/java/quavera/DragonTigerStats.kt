package quavera

import app.livegame.LiveGameHistoryUiState

/** The stats of a Dragon Tiger table: the last winners (dragon, tiger, tie), newest first. */
data class DragonTigerStats(override val results: List<String>) : LiveGameHistoryUiState()
