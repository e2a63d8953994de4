package app.user

/**
 * Login flag plus nullable id, names, session, balance, UUID and profile image.
 */
data class AppUser(
    val isLoggedIn: Boolean,
    val userId: String?,
    val firstName: String?,
    val fullName: String?,
    val sessionId: String?,
    val balance: Double?,
    val userUuid: String?,
    val useUuidForXtremePush: Boolean,
    val profileImage: String? = null
)
