package app.contract

/**
 * The jackpot hub content: the jackpots, an error, or no offer.
 */
internal sealed class ContentState
