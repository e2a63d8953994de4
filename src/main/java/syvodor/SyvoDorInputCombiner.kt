package syvodor

import com.norrivia.user.feature.syvodor.model.SyvoDorInputState
import com.norrivia.user.feature.syvodor.model.SyvoDorState
import syvodor.ui.EmailInputState
import syvodor.ui.PasswordInputState
import syvodor.ui.SubmitButtonState

/**
 * Combines the reopen state with the typed credentials into one input's state: [kind] 0 the email
 * field, 1 the password field, 2 the submit button.
 */
class SyvoDorInputCombiner(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(state: Any?, input: Any?): Any? {
        state as SyvoDorState
        input as SyvoDorInputState
        return when (kind) {
            0 -> EmailInputState(state.stepType, input.email, state.isLoading, state.errorMessage)
            1 -> PasswordInputState(state.stepType, input.password, state.isLoading, state.errorMessage)
            else -> SubmitButtonState(state.stepType, input.email, input.password, state.isLoading, state.errorMessage)
        }
    }
}
