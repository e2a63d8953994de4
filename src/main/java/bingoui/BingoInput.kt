package bingoui

import com.norrivia.casino.feature.bingo.list.model.BingoGameFilterType
import java.text.NumberFormat

/**
 * What the bingo list is mapped from: the chosen filter, the games, and the currency symbol and
 * number format the amounts are shown with.
 */
data class BingoInput(
    val filter: BingoGameFilterType,
    val games: List<BingoGame>?,
    val currency: String,
    val numberFormat: NumberFormat,
)
