package bingoui

import java.text.NumberFormat

/**
 * One bingo game with the currency symbol and number format its amounts are shown with.
 */
data class BingoGameInput(
    val game: BingoGame,
    val currencySymbol: String,
    val numberFormat: NumberFormat,
)
