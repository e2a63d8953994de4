/*
 * A Consumer whose behaviour is chosen by mode. Mode 0 stores a pair of account config and
 * biometric status on the view model, and those two values are then used for analytics logging.
 * Mode 1 handles a text change: it updates the login state only when an error message is shown.
 * Any other mode unpacks a session and a nullable Boolean and passes them to onLoginSuccess, with
 * navigateToHistory set to false.
 */
package app.login

import app.di6.KoinModuleDispatcher
import io.reactivex.rxjava3.functions.Consumer
import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import com.norrivia.user.data.biometric.BiometricStatus
import com.norrivia.user.feature.login.model.LoginState

class LoginBiometricConsumer(private val viewModel: LoginViewModel, private val mode: Int) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (mode) {
            0 -> {
                // The casts are unchecked, so a pair holding other types throws ClassCastException
                // here and not later.
                val pair = obj as Pair<*, *>
                val userFeatureAccountConfig = pair.component1() as UserFeatureAccountConfig
                val biometricStatus = pair.component2() as BiometricStatus
                viewModel.lastUser = userFeatureAccountConfig
                viewModel.biometricData = biometricStatus
            }
            1 -> {
                // Input changed: clear a shown error
                obj as CharSequence
                val holder = viewModel.loginStateHolder
                if (holder.state.errorMessage != null) {
                    holder.updateState { KoinModuleDispatcher(27).invoke(it) as LoginState }
                }
            }
            else -> {
                val pair = obj as Pair<*, *>
                val userSession = pair.component1() as UserSession
                // The second element can be null, for example when withNapoleonCheck had no
                // licence type to check. onLoginSuccess treats null as not false, so the shared
                // screen data is kept in that case.
                val loadingState = pair.component2() as Boolean?
                viewModel.onLoginSuccess(userSession, loadingState, false)
            }
        }
    }
}
