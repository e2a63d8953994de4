package login

/** The login screen as its presenter sees it: its current state and the error display. */
interface LoginScreen {
    val state: Any?

    fun showLoginError(identifier: String?, isBlocked: Boolean)
}
