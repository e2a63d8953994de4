package app.dice

/**
 * The dice screen's search button was clicked; the search dialog opens.
 */
object SearchClickEvent : DiceActionData
