package quavera

import app.livegame.LiveGameHistoryUiState

/** The stats of a baccarat table: the last winners (player, banker, tie), newest first. */
data class BaccaratStats(override val results: List<String>) : LiveGameHistoryUiState()
