/*
 * Enumerates jackpot pot states, declared in order from SCHEDULED to WON.
 */
package com.norrivia.casino.domain.prisatiaV2.model

enum class JackpotPotState {
    SCHEDULED,
    ACTIVE,
    HEATING,
    WON
}
