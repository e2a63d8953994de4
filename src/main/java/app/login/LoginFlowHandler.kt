/*
 * Renders the login state into the fragment and supplies mappers for the view model's Rx chains.
 * accept in mode 1 takes a pair of a Boolean flag and a LoginState. It writes the error into the
 * label and both inputs, then updates the loading display. accept in any other mode clears a shown
 * error when text changes. apply in mode 0 turns any Boolean into a formatted message. apply in
 * any other mode starts the licence check for a session through withNapoleonCheck.
 */
package app.login

import android.widget.TextView
import app.common.util.AppUtils
import app.di6.KoinModuleDispatcher
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.ui.binding2.FragmentLoginBinding
import app.user.session.UserSession
import com.norrivia.common.view.input.BaseNorriviaTextInputView
import com.norrivia.user.feature.login.model.LoginState

class LoginFlowHandler(private val viewModel: LoginViewModel, private val mode: Int) : Consumer<Any>, Function<Any, Any> {
    override fun accept(o: Any) {
        val model = viewModel
        when (mode) {
            1 -> {
                val pair = o as Pair<*, *>
                val biometric = pair.component1() as Boolean
                val state = pair.component2() as LoginState
                // The flag is stored as biometricEnabled and also passed to updateLoadingState.
                // observeFormChanges supplies whether both fields hold text.
                model.biometricEnabled = biometric
                val fragment = model.view as LoginFragment
                val error = state.errorMessage
                val binding = fragment.binding as FragmentLoginBinding?
                if (binding != null) {
                    val errLabel: TextView = binding.errorLabel
                    AppUtils.setTextOrInvisible(errLabel, error)
                    // A null error sets both inputs to NONE and any message sets both to ERROR, so
                    // the two fields are always marked together.
                    val st = if (error == null) BaseNorriviaTextInputView.State.NONE else BaseNorriviaTextInputView.State.ERROR
                    binding.usernameInput.setState(st, null)
                    val st2 = if (error == null) BaseNorriviaTextInputView.State.NONE else BaseNorriviaTextInputView.State.ERROR
                    binding.passwordInput.setState(st2, null)
                }
                (model.view as LoginFragment).updateLoadingState(biometric, state.isLoading)
            }
            else -> {
                // Input changed: clear a shown error
                o as CharSequence
                val holder = model.loginStateHolder
                if (holder.state.errorMessage != null) {
                    holder.updateState { KoinModuleDispatcher(27).invoke(it) as LoginState }
                }
            }
        }
    }

    override fun apply(obj: Any): Any {
        when (mode) {
            0 -> {
                // The Boolean's value is never read, so every emission maps to the same message.
                obj as Boolean
                return viewModel.mapper.formatString("account_reopen_closed_rejection_error")
            }
            else -> {
                // Returns the Single from withNapoleonCheck, so a chain using this as a mapper
                // gets a Single and not the pair itself.
                obj as UserSession
                return viewModel.withNapoleonCheck(obj)
            }
        }
    }
}
