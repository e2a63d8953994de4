package com.norrivia.casino.feature.launchgame.deserializer.model

/**
 * The kind of a game page's message: open a screen, close the game, or open the deposit; other
 * messages carry an event instead.
 */
enum class BrowserPostMessageType {
    NAVIGATE,
    CLOSE,
    DEPOSIT,

    /** A bingo page asks to launch its mini game (the launch screen's message mappings). */
    BINGO_MINI_GAME_LAUNCH,

    /** The game page asks to close the game. */
    CLOSE_GAME,
}
