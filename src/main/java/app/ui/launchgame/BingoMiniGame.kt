/*
 * Launch action holding only the URL of a bingo mini game.
 */
package app.ui.launchgame

internal data class BingoMiniGame(val url: String) : LaunchAction()
