package bingo.list

import bingoui.BingoGameItem

/** Receives the taps on the bingo list's game rows. */
interface BingoListListener {

    fun onBingoGameClicked(game: BingoGameItem)
}
