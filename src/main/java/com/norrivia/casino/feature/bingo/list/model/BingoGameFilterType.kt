/*
 * Enumerates bingo filter types by ball count, plus an ALL value.
 */
package com.norrivia.casino.feature.bingo.list.model

enum class BingoGameFilterType {
    NINETY_BALL,
    EIGHTY_BALL,
    SEVENTY_FIVE_BALL,
    THIRTY_BALL,
    ALL
}
