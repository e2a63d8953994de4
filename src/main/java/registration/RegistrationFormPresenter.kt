package registration

import app.analytics.user.UserEventLogger
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import registration.presentation.RegistrationMapper

/** The registration form's presenter, as its request callbacks use it. */
interface RegistrationFormPresenter {
    val analytics: UserEventLogger
    val errorMessages: RegistrationMapper

    fun view(): Any?

    /** The field errors [error] carries, by input. */
    fun errorParams(error: Throwable): Map<RegistrationInputType, String>
}
