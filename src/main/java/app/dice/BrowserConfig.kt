package app.dice

/**
 * The dice app bar's account button was clicked; the account screen opens.
 */
object BrowserConfig : DiceActionData
