package bingoui

/**
 * The bingo list as mapped: the games left after the filter, in order.
 */
data class BingoUiState(val items: List<BingoGameItem>)
