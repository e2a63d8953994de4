package user

/** A completed registration: the new account's credentials, its user id and token, and whether it is verified. */
data class RegistrationResult(
    val username: String,
    val password: String,
    val userId: Long?,
    val token: String?,
    val isVerified: Boolean,
)
