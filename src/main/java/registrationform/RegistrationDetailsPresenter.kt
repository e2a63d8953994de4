package registrationform

import app.analytics.user.UserEventLogger
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import registration.presentation.RegistrationMapper

/** The registration details step's presenter, as its request callbacks use it. */
interface RegistrationDetailsPresenter {
    val analytics: UserEventLogger
    val errorMessages: RegistrationMapper

    fun view(): Any?

    /** The field errors [error] carries, by input. */
    fun errorParams(error: Throwable): Map<RegistrationInputType, String>
}
