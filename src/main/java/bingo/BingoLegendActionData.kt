package bingo

/** What the bingo legend screen reports to its view model: that it was opened. */
sealed class BingoLegendActionData {
    object Opened : BingoLegendActionData()
}
