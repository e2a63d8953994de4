package app.lambda

import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationInputType

/**
 * An update of the registration form's typed texts, as the registration presenter's second input streams apply it
 * (kind 28, the one kind built): the text is kept under its input type, replacing the earlier text of that input.
 */
class MultiLambda(
    val inputType: RegistrationInputType,
    val kind: Int,
    val text: CharSequence,
) : (RegistrationInputState) -> RegistrationInputState {

    override fun invoke(state: RegistrationInputState): RegistrationInputState =
        state.copy(inputs = state.inputs + (inputType to text))
}
