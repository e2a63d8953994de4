package account

/**
 * The account header as MultiplexedHandler kind 7 maps it from a [User]: whether the user is
 * logged in (not a guest), who it is, the session, the balance and its currency, and whether the
 * account info section is shown.
 */
data class AccountUiState(
    val isLoggedIn: Boolean,
    val userId: Long?,
    val username: String?,
    val displayName: String?,
    val sessionId: String?,
    val balance: Double?,
    val currency: String?,
    val isAccountInfoEnabled: Boolean,
)
