package casino

/**
 * The signed-in (or guest) casino user as the casino screens read it: ids, login state, token,
 * cookie, language, whether a bonus is active, and the name and balance its app bars show.
 */
data class CasinoUser(
    @JvmField val id: String,
    val userId: Long?,
    val isGuest: Boolean,
    val isAnonymous: Boolean,
    val isLoggedIn: Boolean,
    val isAuthenticated: Boolean,
    val activeBonus: Boolean,
    val authToken: String?,
    val cookieValue: String?,
    val language: String,
    val username: String?,
    val balance: Double?,
    // The session holds no blocked flag: a locked account is refused at login (LoginViewModel), so a user
    // built from a session is not blocked.
    val isBlocked: Boolean = false,
    // Activated once the player has confirmed the e-mail address the activation link went to.
    val isActivated: Boolean = false,
)
