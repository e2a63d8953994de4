package app.ui.compose

/**
 * An action a casino widget hands up to its screen's view model (game click, jackpot click).
 */
abstract class CasinoViewAction
