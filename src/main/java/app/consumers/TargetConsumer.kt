package app.consumers

import com.norrivia.common.view.input.BaseNorriviaTextInputView
import com.norrivia.user.feature.registration.common.models.RegistrationInputTypeDataState
import forgotpassword.ForgotPasswordFragment
import forgotpassword.ForgotPasswordPresenter
import app.auth.forgotpassword.ForgotPasswordUiState
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands a value to the forgot-password screen; [kind] picks what it is. Kind 2 renders a screen
 * state on the [target] fragment; any other kind shows an email validation result on the input of
 * the [target] presenter's view, with submit enabled only for a valid address.
 */
class TargetConsumer(
    private val kind: Int,
    private val target: Any,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            2 -> (target as ForgotPasswordFragment).restoreState(value as ForgotPasswordUiState)
            else -> {
                val validation = value as RegistrationInputTypeDataState
                val fragment = (target as ForgotPasswordPresenter).view as ForgotPasswordFragment
                fragment.binding?.apply {
                    input.setState(validation.inputState, validation.errorMessage)
                    forgotPasswordSubmitButton.isEnabled =
                        validation.inputState == BaseNorriviaTextInputView.State.VALID
                }
            }
        }
    }
}
