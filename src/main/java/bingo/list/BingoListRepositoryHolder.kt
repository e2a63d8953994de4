/*
 * Holds a BingoRepository passed in at construction.
 */
package bingo.list

import app.bingo.BingoRepository

class BingoListRepositoryHolder(bingoRepository: BingoRepository) {

    val bingoRepository: BingoRepository
    init {
        this.bingoRepository = bingoRepository
    }
}
