package bingo

/**
 * An item of a bingo list.
 */
internal sealed class BingoItem
