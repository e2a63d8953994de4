package searchgrid

/** A game of the search results grid (its tile's [search3.Game.uiState] is the game). */
typealias GameEntry = search3.Game
