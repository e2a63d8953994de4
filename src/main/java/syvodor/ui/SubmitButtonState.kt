package syvodor.ui

import com.norrivia.user.feature.syvodor.model.SyvoDorStepType

/**
 * The reopen screen's state as the submit button needs it: both typed credentials decide whether
 * the login may be submitted.
 */
data class SubmitButtonState(
    val stepType: SyvoDorStepType,
    val email: String,
    val password: String,
    val isLoading: Boolean,
    val errorMessage: String?,
)
