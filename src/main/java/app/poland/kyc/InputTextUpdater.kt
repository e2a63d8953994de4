/*
 * Builds a new input state where one text field holds a new value and may lose its API error. Both
 * maps are copied first, so the state passed in is left unchanged.
 */
package app.poland.kyc

import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputState
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputTextType

class InputTextUpdater(
    private val inputPairs: List<Pair<TelvaRoFormInputTextType, *>>,
    private val index: Int,
    private val value: CharSequence,
    private val clearApiError: Boolean
) : (Function1<TelvaRoFormInputState, TelvaRoFormInputState>) {
    override fun invoke(it: TelvaRoFormInputState): TelvaRoFormInputState {
        // Create copies of the current state maps
        val updatedInputTextValues = HashMap(it.inputTextValues)
        // The field is the first element of the pair at index, so index must lie within
        // inputPairs. The pair's second element is never read.
        updatedInputTextValues[inputPairs[index].first] = value

        val updatedInputApiErrors = HashMap(it.inputTextApiErrors)
        if (clearApiError) {
            updatedInputApiErrors.remove(inputPairs[index].first)
        }

        return TelvaRoFormInputState(
            inputTextValues = updatedInputTextValues,
            inputTextApiErrors = updatedInputApiErrors
        )
    }
}
