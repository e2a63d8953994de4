package app.dispatch

/**
 * What the jackpot details screen sends to its view model (game and widget clicks, tab selection,
 * close, loading more jackpots).
 */
abstract class JackpotDetailsAction
