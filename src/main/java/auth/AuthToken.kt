package auth

/** The sign-in token a user session is created with. */
data class AuthToken(val value: String)
