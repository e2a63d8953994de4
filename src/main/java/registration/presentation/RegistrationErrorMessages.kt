package registration.presentation

import com.norrivia.user.feature.registration.common.models.RegistrationInputType

/**
 * Gives the message the registration screens show for a failed request.
 */
interface RegistrationErrorMessages {

    fun getErrorMessage(throwable: Throwable, inputErrors: Map<RegistrationInputType, CharSequence>): CharSequence
}
