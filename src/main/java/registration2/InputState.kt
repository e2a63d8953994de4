package registration2

import com.norrivia.user.feature.registration.common.models.RegistrationInputType

/**
 * A text input row of the registration form: its hint, optional mask/prefix and character
 * filters, the keyboard input type, the current value state and whether it is enabled.
 */
data class InputState(
    val type: RegistrationInputType,
    val hint: CharSequence?,
    val enabled: Boolean,
    val inputType: Int? = null,
    val mask: String? = null,
    val prefix: String? = null,
    val allowedChars: String? = null,
    val forbiddenChars: String? = null,
    val stateData: PickerValue? = null,
)
