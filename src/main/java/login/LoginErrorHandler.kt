package login

/** Shows a failed login: [state] holds the last error code, [renderError] displays it. */
interface LoginErrorHandler {
    val state: State?

    fun renderError(code: String?, isBlocked: Boolean)

    /** The last login error's [code]. */
    class State(val code: String?)
}
