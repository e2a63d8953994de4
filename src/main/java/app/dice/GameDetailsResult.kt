package app.dice

/**
 * The dice app bar's deposit button was clicked; the deposit screen opens.
 */
object GameDetailsResult : DiceActionData
