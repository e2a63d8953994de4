package com.norrivia.casino.feature.launchgame.deserializer.model

/**
 * The kind of a game page's message: open a screen, close the game, or open the deposit; other
 * messages carry an event instead.
 */
enum class BrowserPostMessageType {
    NAVIGATE,
    CLOSE,
    DEPOSIT,
}
