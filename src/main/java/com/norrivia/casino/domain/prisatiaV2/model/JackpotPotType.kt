/*
 * Enumerates jackpot pot types, two progressive kinds and one fixed kind.
 */
package com.norrivia.casino.domain.prisatiaV2.model

enum class JackpotPotType {
    NORMAL_PROGRESSIVE,
    TIMED_PROGRESSIVE,
    NORMAL_FIXED
}
