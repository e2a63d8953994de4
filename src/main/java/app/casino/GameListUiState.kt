package app.casino

import game.GameItem

/**
 * The search results grid: the games found for the current query.
 */
data class GameListUiState(
    val games: List<GameItem>,
)
