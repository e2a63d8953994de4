package com.norrivia.casino.data.prisatiaV2.model

/**
 * A pot's type as the jackpot feeds stream sends it; mapped one to one onto JackpotPotType.
 */
enum class ApiPotType {
    NORMAL_PROGRESSIVE,
    TIMED_PROGRESSIVE,
    NORMAL_FIXED
}
