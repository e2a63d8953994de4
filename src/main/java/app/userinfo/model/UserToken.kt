package app.userinfo.model

/** The player's id with the session token the feature flags are keyed by. */
data class UserToken(
    val playerId: String?,
    val token: String?,
)
