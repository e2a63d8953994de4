package bingo

/** Source of the live bingo stream. */
interface BingoStreamRepository
