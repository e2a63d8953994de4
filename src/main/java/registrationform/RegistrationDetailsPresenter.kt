package registrationform

import app.analytics.user.RegistrationErrorLogger
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import registration.presentation.RegistrationErrorMessages

/** The registration details step's presenter, as its request callbacks use it. */
interface RegistrationDetailsPresenter {
    val analytics: RegistrationErrorLogger
    val errorMessages: RegistrationErrorMessages

    fun view(): Any?

    /** The field errors [error] carries, by input. */
    fun errorParams(error: Throwable): Map<RegistrationInputType, String>
}
