package app.bingo.pager

/**
 * Wraps the game type list as the mapper's single input.
 */
data class BingoPagerMapperInputModel(
    val bingoGameTypes: List<BingoGameType>,
)
