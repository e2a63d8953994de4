package syvodor.ui

import com.norrivia.user.feature.syvodor.model.SyvoDorStepType

/**
 * What the reopen screen's static content is built from: the step and the login's error text.
 */
data class ReopenInput(
    val stepType: SyvoDorStepType,
    val errorMessage: String?,
)
