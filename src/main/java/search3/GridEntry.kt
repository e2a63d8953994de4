package search3

/**
 * An entry of the search results grid: a result label or a game.
 */
sealed class GridEntry
