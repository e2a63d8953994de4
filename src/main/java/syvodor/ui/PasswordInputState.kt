package syvodor.ui

import com.norrivia.user.feature.syvodor.model.SyvoDorStepType

/**
 * The reopen screen's state as the password input needs it (SyvoDorStateMapper fills it from the
 * same values as the e-mail input's).
 */
data class PasswordInputState(
    val stepType: SyvoDorStepType,
    val email: String,
    val isLoading: Boolean,
    val errorMessage: String?,
)
