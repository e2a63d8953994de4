/*
 * Delivers the outcome of a biometric login. Id 0 unpacks a (UserSession, Boolean) pair into
 * onLoginSuccess, and any other id passes the Throwable to handleLoginError marked as biometric.
 */
package app.login

import app.user.session.UserSession

class LoginResultHandler(val viewModel: LoginViewModel, val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                // Throws ClassCastException unless the value is a Pair holding a UserSession and a
                // Boolean.
                val (session, loginFlag) = p1 as Pair<*, *>
                viewModel.onLoginSuccess(session as UserSession, loginFlag as Boolean, true)
            }
            else -> viewModel.handleLoginError(p1 as Throwable, isBiometricLogin = true)
        }
    }
}
