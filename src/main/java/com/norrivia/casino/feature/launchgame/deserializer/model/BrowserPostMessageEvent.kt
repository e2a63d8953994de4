package com.norrivia.casino.feature.launchgame.deserializer.model

/**
 * The event a game page's message reports: go home, open the deposit, open another game by URL,
 * refresh the balance, or close the game.
 */
enum class BrowserPostMessageEvent {
    HOME,
    DEPOSIT,
    REDIRECT,
    REFRESH_BALANCE,
    CLOSE,

    /** Back to the lobby (the launch screen's message mappings). */
    LOBBY,

    /** Reload the game page. */
    RELOAD,
}
