/*
 * Enumerates the game launch kinds, with bingo split into two kinds.
 */
package com.norrivia.casino.domain.launchgame.model

enum class GameLaunchType {
    GENERIC,
    BINGO,
    BINGO_MINI_GAME,
    LOTTO
}
