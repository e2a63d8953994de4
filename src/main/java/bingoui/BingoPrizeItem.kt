package bingoui

/**
 * One prize line of a bingo row: its icon and the text shown beside it ("-" when not known).
 */
data class BingoPrizeItem(val iconRes: Int, val text: CharSequence)
