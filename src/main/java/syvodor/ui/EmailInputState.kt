package syvodor.ui

import com.norrivia.user.feature.syvodor.model.SyvoDorStepType

/**
 * The reopen screen's state as the e-mail input needs it: the step, the typed e-mail, whether the
 * login runs, and the login's error text.
 */
data class EmailInputState(
    val stepType: SyvoDorStepType,
    val email: String,
    val isLoading: Boolean,
    val errorMessage: String?,
)
