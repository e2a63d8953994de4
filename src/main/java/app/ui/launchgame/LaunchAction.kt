package app.ui.launchgame

/**
 * What the launch screen does with a game: load it, reload it, redirect or open a bingo mini game.
 */
abstract class LaunchAction
