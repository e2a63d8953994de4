/*
 * Groups the view model's reactions to config and input streams, chosen by the kind given at
 * construction. Kind 1 enables or disables submit from the combined inputs, kind 2 marks the
 * current password field, and any other kind applies the new password strength state. apply stores
 * the strength flag from config and ignores kind. Each branch casts its value, so each kind must
 * be paired with the stream type that the view model gives it.
 */
package app.changepassword

import app.changepassword2.ChangePasswordStateUiState
import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.common.view.input.BaseNorriviaTextInputView.State
import com.norrivia.common.view.input.NorriviaPasswordInputViewState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit
import kotlin.text.isEmpty

class ChangePasswordObserver(private val kind: Int, private val viewModel: ChangePasswordViewModel) : Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Unit> {

    override fun accept(t: Any) {
        when(kind) {
            1 -> {
                val (currentPassword,newPassword, newPasswordInputViewState) = t as Triple<CharSequence, CharSequence,
                            NorriviaPasswordInputViewState>
                    // With strength display on, submit also needs a strength state that is not an
                    // error. Example: "old" with "  " gives false, because the new password is
                    // blank.
                    val isCurrentPasswordSet = if(viewModel.shouldShowPasswordStrength) {
                        currentPassword.isNotEmpty() && newPassword.isNotBlank() && !newPasswordInputViewState.isError
                    } else {
                        currentPassword.isNotEmpty() && newPassword.isNotBlank()
                    }
                    viewModel.view().binding?.submit?.isEnabled = isCurrentPasswordSet
            }
            2 -> {
                val currentText = t as CharSequence
                // Built before the branch below, and null until the first UI state arrives.
                val errorMessage = viewModel.lastUiState?.let { String.format(it.inputEmptyErrorLabel.toString(), it.currentPasswordHint) }
                val uiState = when {
                    currentText.isEmpty() -> ChangePasswordStateUiState(State.ERROR, errorMessage)
                    else -> ChangePasswordStateUiState(State.VALID, null)
                }
                viewModel.view().binding?.currentPassword?.setState(uiState.state, uiState.errorMessage)
            }
            else -> {
                val passwordInputState = t as NorriviaPasswordInputViewState
                // When strength display is off, the state is dropped and the field is left
                // unchanged.
                when{
                    viewModel.shouldShowPasswordStrength -> {
                        viewModel.view().showPasswordError(passwordInputState.isError)
                        viewModel.view().binding?.newPassword?.setPasswordState(passwordInputState)
                    }
                }
            }
        }
    }

    override fun apply(t: Any): Unit {
        val config = t as UserFeatureAccountConfig
        viewModel.shouldShowPasswordStrength = config.shouldShowPasswordStrength
    }
}
