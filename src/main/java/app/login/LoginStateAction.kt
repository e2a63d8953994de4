/*
 * Runs one of two LoginViewModel actions, chosen by id. Id 0 starts a biometric login: it logs a
 * success event, shows the loader container and maps the login result through
 * LoginViewModelFunction on the background scheduler. It then wraps the result with e_2 and
 * UserAction, and sends success or failure to LoginResultHandler 0 or 1. Any other id copies the
 * stored error message into the error label.
 */
package app.login

import android.view.View
import app.common.util.AppUtils
import app.user.actions.UserAction
import com.norrivia.user.feature.login.model.LoginState

class LoginStateAction(val viewModel: LoginViewModel, val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                viewModel.analyticsLogger.trackEvent(null, "Login_Biometrics_Method_Success")
                // The safe calls skip showing the loader when the binding is gone, but the login
                // still proceeds.
                viewModel.view.binding?.loaderContainer?.visibility = View.VISIBLE
                val loginSingle = viewModel.userInteractor.loginWithBiometrics()
                val sessionSingle = io.reactivex.rxjava3.internal.operators.single.i_2(
                    loginSingle,
                    LoginViewModelFunction(viewModel, 3),
                    0,
                ).subscribeOn(viewModel.schedulers().background)
                val finallySingle = io.reactivex.rxjava3.internal.operators.single.e_2(
                    sessionSingle,
                    1,
                    UserAction(26, viewModel),
                )
                viewModel.subscribeSingle(
                    finallySingle,
                    LoginResultHandler(viewModel, 0),
                    LoginResultHandler(viewModel, 1),
                )
            }
            else -> {
                val fragment = viewModel.view
                val state = viewModel.loginStateHolder.state
                val binding = fragment.binding
                if (binding != null) {
                    // setTextOrInvisible receives the current error message, which may be absent.
                    AppUtils.setTextOrInvisible(binding.errorLabel, state.errorMessage)
                }
            }
        }
    }
}
