package auth

import com.norrivia.user.data.model.UserData

/**
 * A signed-in account as it is stored on the device: its name and password, the user's data and
 * the session's auth, session and refresh tokens.
 */
class StoredCredentials(
    private val accountName: String,
    private val password: String,
    private val accountData: UserData?,
    private val authToken: String?,
    private val sessionId: String?,
    private val refreshToken: String?,
) {
    fun getAccountName(): String = accountName

    fun getPassword(): String = password

    fun getAccountData(): UserData? = accountData

    fun getAuthToken(): String? = authToken

    fun getSessionId(): String? = sessionId

    fun getRefreshToken(): String? = refreshToken
}
