/*
 * One listener class serves the three login-screen buttons, chosen by the id passed at
 * construction. Id 0 submits the typed username and password, id 1 starts registration, and any
 * other id logs a forgot-password event and opens that screen.
 */
package app.login

import android.view.View
import app.navigation4.NavigationHandler
import app.ui3.UiHelpers
import com.norrivia.user.navigation.UserScreenType

class LoginClickListener(
    val fragment: LoginFragment,
    val id: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                val b = fragment.binding
                // After the view is destroyed the binding is null, and a submit click is silently
                // ignored.
                if (b != null) {
                    val viewModel: LoginViewModel = fragment.viewModel
                    val username = b.usernameInput.text.toString()
                    val password = b.passwordInput.text.toString()
                    viewModel.submit(username, password)
                }
            }
            1 -> {
                fragment.viewModel.onClickRegisterButton()
            }
            else -> {
                val viewModel: LoginViewModel = fragment.viewModel
                viewModel.analyticsLogger.trackEvent(null, "Login_ForgotPassword")
                // Throws ClassCastException if the view is not a NavigationHandler.
                UiHelpers.navigate(viewModel.view as NavigationHandler, UserScreenType.FORGOT_PASSWORD)
            }
        }
    }
}
