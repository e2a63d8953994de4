package com.norrivia.casino.core.model

/**
 * Which games the casino app offers: casino games, dice games, or all of them.
 */
enum class CasinoAppDomain {
    ALL,
    CASINO,
    DICE,
}
