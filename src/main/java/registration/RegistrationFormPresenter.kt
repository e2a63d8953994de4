package registration

import app.analytics.user.RegistrationErrorLogger
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import registration.presentation.RegistrationErrorMessages

/** The registration form's presenter, as its request callbacks use it. */
interface RegistrationFormPresenter {
    val analytics: RegistrationErrorLogger
    val errorMessages: RegistrationErrorMessages

    fun view(): Any?

    /** Tracks the registration once it is completed. */
    val registrationTracker: RegistrationTracker

    /** Empties the form's inputs (after a completed registration). */
    fun clearInput()

    /** The field errors [error] carries, by input. */
    fun errorParams(error: Throwable): Map<RegistrationInputType, String>
}
