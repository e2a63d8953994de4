package app.casino

import game.GameItem

/**
 * The lobby games grid: the games loaded so far, more pages come through pagination.
 */
data class GamesGridUiState(
    val games: List<GameItem>,
)
