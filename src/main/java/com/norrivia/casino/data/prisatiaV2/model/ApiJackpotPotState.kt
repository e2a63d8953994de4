package com.norrivia.casino.data.prisatiaV2.model

/**
 * A pot's state as the jackpot feeds stream sends it; mapped one to one onto JackpotPotState.
 */
enum class ApiJackpotPotState {
    SCHEDULED,
    ACTIVE,
    HEATING,
    WON
}
