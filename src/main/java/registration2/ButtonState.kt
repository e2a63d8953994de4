package registration2

import com.norrivia.user.feature.registration.common.models.RegistrationButtonType

/**
 * A submit button row: which button, its label, an error shown above it, loading and enabled.
 */
data class ButtonState(
    val type: RegistrationButtonType,
    val text: CharSequence?,
    val enabled: Boolean,
    val isLoading: Boolean = false,
    val error: CharSequence? = null,
)
