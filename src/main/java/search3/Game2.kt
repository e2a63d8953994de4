/*
 * Wraps a GameItem UI state so it can be a GridEntry.
 */
package search3

import game.GameItem

data class Game(val uiState: GameItem) : GridEntry()
