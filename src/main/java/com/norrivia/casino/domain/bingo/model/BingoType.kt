package com.norrivia.casino.domain.bingo.model

/**
 * A bingo room's game by its ball count; the bingo list filters and labels rooms by it.
 */
enum class BingoType {
    NINETY_BALL,
    EIGHTY_BALL,
    SEVENTY_FIVE_BALL,
    THIRTY_BALL,
}
