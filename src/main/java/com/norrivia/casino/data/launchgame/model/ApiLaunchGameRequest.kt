package com.norrivia.casino.data.launchgame.model

/**
 * The games server's launch request: the provider's game id, whether the game opens on mobile
 * (through the browser), in practice mode, and in portrait.
 */
data class ApiLaunchGameRequest(
    val providerGameId: String,
    val isMobile: Boolean,
    val isPractice: Boolean,
    val isPortrait: Boolean,
) {
    /** A real-money launch (not practice) needs the signed-in session. */
    val isLoginRequired: Boolean
        get() = !isPractice

    /** A real-money launch (not practice) plays from the balance. */
    val isBalanceRequired: Boolean
        get() = !isPractice
}
