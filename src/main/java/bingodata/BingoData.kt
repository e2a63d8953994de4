package bingodata

import bingoui.BingoGame

/**
 * The bingo lobby's data as loaded: its games (null when none came).
 */
data class BingoData(val games: List<BingoGame>?)
