/*
 * Checks that combining the reopen step's state with the typed credentials gives a submit-button
 * state that carries the step type, both credentials, the loading flag and the error message.
 */
package syvodor

import com.norrivia.user.feature.syvodor.model.SyvoDorInputState
import com.norrivia.user.feature.syvodor.model.SyvoDorState
import com.norrivia.user.feature.syvodor.model.SyvoDorStepType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import napoleon.licenses.ComposedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import state.StateHolder
import syvodor.ui.SubmitButtonState

class SyvoDorInputStatesTest {

    @Test
    fun submitButtonTakesTheReopenStateAndTheTypedCredentials() = runBlocking {
        // As SyvoDorViewModel.onActive combines them for the submit button.
        val reopenState = StateHolder(SyvoDorState(SyvoDorStepType.REOPENING, isLoading = true, errorMessage = "wrong"))
        val inputState = StateHolder(SyvoDorInputState(email = "ana@example.com", password = "secret"))

        // first() takes the first combined value, so the expected state is built from the two
        // holders' initial values only.
        val submit = ComposedFlow(reopenState, inputState, SyvoDorInputCombiner(3, 2, null), 3).first()

        assertEquals(
            SubmitButtonState(SyvoDorStepType.REOPENING, "ana@example.com", "secret", true, "wrong"),
            submit,
        )
    }
}
