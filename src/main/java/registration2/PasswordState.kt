package registration2

import com.norrivia.common.view.input.NorriviaPasswordInputViewState
import com.norrivia.user.feature.registration.common.models.RegistrationInputType

/**
 * The password row: hint, value state, the strength indicator state and whether it is enabled.
 */
data class PasswordState(
    val type: RegistrationInputType,
    val hint: CharSequence?,
    val enabled: Boolean,
    val stateData: PickerValue? = null,
    val passwordViewState: NorriviaPasswordInputViewState? = null,
)
