/*
 * Bundles the user session, account config, form state and input validation state into one value
 * that compares by all four.
 */
package app.telvaro

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputState
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormState

data class TelvaRoFormDataWrapper(
    val user: UserSession,
    val config: UserFeatureAccountConfig,
    val state: TelvaRoFormState,
    val inputValidationsState: TelvaRoFormInputState,
)
