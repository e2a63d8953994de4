package com.norrivia.casino.feature.prisatia.details.model

/**
 * The jackpot details tabs, in the order they are shown (the pager page is the ordinal).
 */
enum class JackpotDetailsScreenTabType {
    PRIZES,
    GAMES,
    RULES,
}
