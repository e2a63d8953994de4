package app.bingo2

import app.bingo.BingoRepository

/**
 * Holds the [BingoRepository] used for bingo data.
 */
class BingoRepositoryHolder(
    val bingoRepository: BingoRepository,
)
