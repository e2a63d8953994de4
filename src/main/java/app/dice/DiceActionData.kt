package app.dice

import app.navigation4.ActionData

/**
 * The actions the dice screen sends to its view model: a section header or a game tapped.
 */
sealed interface DiceActionData : ActionData
