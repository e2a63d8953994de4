package app.user.session

/**
 * What a login sends: username (or e-mail) and password, and the affiliate account id if any.
 */
data class UserCredentials(val username: String, val password: String, val accountId: String? = null) {

    companion object {
        @JvmField
        val EMPTY = UserCredentials("", "")
    }
}
