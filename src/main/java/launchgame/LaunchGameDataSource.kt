package launchgame

/**
 * The launch-game source, as the launch call reads it: its casino config ([config], a
 * casinoconfig.CasinoConfig: base URL and launch path) and the session handler (a
 * session.SessionCallWrapper) that wraps the calls needing login or balance.
 */
interface LaunchGameDataSource {
    fun config(): Any?

    val sessionHandler: Any?
}
