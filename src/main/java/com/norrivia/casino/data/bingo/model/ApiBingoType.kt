package com.norrivia.casino.data.bingo.model

/** A bingo room's ball count as the bingo API names it. */
enum class ApiBingoType {
    NINETY_BALL,
    SEVENTY_FIVE_BALL,
    EIGHTY_BALL,
    THIRTY_BALL,
}
