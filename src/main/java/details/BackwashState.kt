package details

/**
 * The last results of a live-casino table, one subclass per game (app.belsator: Andar Bahar,
 * Baccarat, Boom City, Dragon Tiger, Mega Wheel, Roulette, Sweet Bonanza, Top Card, sic bo).
 */
abstract class BackwashState
