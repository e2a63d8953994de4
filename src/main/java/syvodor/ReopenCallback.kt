/*
 * Turns the view model's flow emissions into UI updates and side effects, with one ReopenCallback
 * per subscribed flow and caseIndex choosing the branch. Each branch casts the untyped value to
 * the type its flow carries. It then does one of these: updates the view model's state holders,
 * stores the account config, maps state through a mapper into a view state for applyUiState, or
 * logs a finished login and emits a transition. Changes made here to reopenState and inputState
 * feed back into the flows the view model observes.
 */
package syvodor

import syvodor.ui.EmailInputState
import syvodor.ui.EmailInputViewState
import syvodor.ui.PasswordInputState
import syvodor.ui.PasswordInputViewState
import syvodor.ui.ReopenContent
import syvodor.ui.ReopenInput
import syvodor.ui.SubmitButtonState
import syvodor.ui.SubmitButtonViewState
import app.user.session.UserSession
import com.norrivia.common.view.input.BaseNorriviaTextInputView.State
import com.norrivia.user.feature.syvodor.model.SyvoDorState
import com.norrivia.user.feature.syvodor.model.SyvoDorStepType
import app.featureflags3.UserFeatureAccountConfig
import app.navigation4.TransitionEvent
import app.koin.ModuleSetupLambda
import textinput.TextInputReducer

/** Handles the view model's flow emissions; [caseIndex] selects which one. */
class ReopenCallback(
    val viewModel: SyvoDorViewModel,
    val caseIndex: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // This cast throws ClassCastException if the flow emits anything but a
                // CharSequence, as does the cast in every other branch.
                val credential = value as CharSequence
                val state = viewModel.reopenState
                // Any edit first applies ModuleSetupLambda(13), but only while an error is set, so
                // reopenState is not updated on every keystroke.
                if (state.value.errorMessage != null) {
                    state.update { ModuleSetupLambda(13).invoke(it) as SyvoDorState }
                }
                // Indices 0 and 3 differ only in the first TextInputReducer argument, 4 here and 3
                // below.
                viewModel.inputState.update(TextInputReducer(4, credential))
            }
            1 -> {
                val config = value as UserFeatureAccountConfig
                // Kept on the view model so the login-success branch can read isBiometricEnabled
                // later. Until the first config arrives it stays null, and the logged flag is then
                // null.
                viewModel.accountConfig = config
            }
            2 -> {
                val state = value as SyvoDorState
                val mapper = viewModel.staticContentMapper
                val input = ReopenInput(stepType = state.stepType, errorMessage = state.errorMessage)
                // Covers both step types. CLOSED shows the primary action and a negative label but
                // no error. REOPENING drops the negative action and passes the state's
                // errorMessage through.
                val content = when (state.stepType) {
                    SyvoDorStepType.CLOSED -> ReopenContent(
                        title = mapper.formatSpannable("account_reopen_closed_title"),
                        description = mapper.formatSpannable("account_reopen_closed_description"),
                        isPrimaryAction = true,
                        errorMessage = null,
                        negativeActionText = mapper.formatSpannable("account_reopen_closed_action_negative"),
                    )
                    SyvoDorStepType.REOPENING -> ReopenContent(
                        title = mapper.formatSpannable("account_reopen_reopening_title"),
                        description = mapper.formatSpannable("account_reopen_reopening_description"),
                        isPrimaryAction = false,
                        errorMessage = state.errorMessage,
                        negativeActionText = null,
                    )
                }
                viewModel.applyUiState(ReopenScreenResult(content))
            }
            3 -> {
                val credential = value as CharSequence
                val state = viewModel.reopenState
                if (state.value.errorMessage != null) {
                    state.update { ModuleSetupLambda(13).invoke(it) as SyvoDorState }
                }
                viewModel.inputState.update(TextInputReducer(3, credential))
            }
            4 -> {
                val data = value as EmailInputState
                val mapper = viewModel.emailInputMapper
                // The email field is visible only in REOPENING and disabled while loading. It is
                // marked ERROR whenever any error message is set, whichever input caused it.
                val newData = EmailInputViewState(
                    label = mapper.formatSpannable("login_hint_username"),
                    isEnabled = !data.isLoading,
                    state = if (data.errorMessage != null) State.ERROR else State.NONE,
                    isVisible = (data.stepType == SyvoDorStepType.REOPENING),
                )
                viewModel.applyUiState(EmailInputResult(newData))
            }
            5 -> {
                val data = value as SubmitButtonState
                val mapper = viewModel.submitButtonMapper
                val newData = SubmitButtonViewState(
                    text = if ((data.stepType == SyvoDorStepType.CLOSED)) {
                        mapper.formatSpannable("account_reopen_closed_action_positive")
                    } else {
                        mapper.formatSpannable("login_button_login")
                    },
                    isLoading = data.isLoading,
                    isEnabled = ((data.stepType == SyvoDorStepType.CLOSED)) ||
                        (((((data.errorMessage == null) && !data.isLoading) && !data.email.isBlank()) && !data.password.isBlank())),
                )
                viewModel.applyUiState(SubmitButtonResult(newData))
            }
            6 -> {
                val data = value as PasswordInputState
                val mapper = viewModel.passwordInputMapper
                val newData = PasswordInputViewState(
                    label = mapper.formatSpannable("login_hint_password"),
                    isEnabled = !data.isLoading,
                    state = if (data.errorMessage != null) State.ERROR else State.NONE,
                    isVisible = (data.stepType == SyvoDorStepType.REOPENING),
                )
                viewModel.applyUiState(PasswordInputResult(newData))
            }
            else -> {
                val session = value as UserSession
                // Reached when the login flow started in the view model completes. The second
                // argument is false and the fourth null.
                viewModel.analyticsEventLogger.logLoginSuccess(
                    session.accountId,
                    false,
                    viewModel.accountConfig?.isBiometricEnabled,
                    null,
                )
                viewModel.emitEvent(TransitionEvent.OPEN)
            }
        }
    }
}
