package app.games.model

/** The user as the games screens need them: guest or not, their token, name, balance and session. */
data class GamesUser(
    val isGuest: Boolean,
    val token: String?,
    val fullName: String?,
    val balance: Double?,
    val sessionId: String?,
)
