/*
 * Holds the bingo game filter types that the pager mapper takes as input.
 */
package app.bingo.pager

import com.norrivia.casino.feature.bingo.list.model.BingoGameFilterType as BingoGameType

data class BingoPagerMapperInputModel(
    val bingoGameTypes: List<BingoGameType>,
)
