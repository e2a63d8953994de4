package com.norrivia.casino.feature.prisatia.model

/**
 * Where a jackpot widget is shown: the casino home, the jackpot hub, or a jackpot's details.
 */
enum class PrisatiaLocation {
    HOME,
    HUB,
    DETAILS,
}
