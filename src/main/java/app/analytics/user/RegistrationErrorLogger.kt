package app.analytics.user

import com.norrivia.link.DynamicLink
import com.norrivia.user.analytics.model.RegistrationRequestType

/**
 * Logs the registration errors that the registration request callbacks report.
 */
interface RegistrationErrorLogger {

    fun logRegistrationError(throwable: Throwable)

    fun logRegistrationRequestError(requestType: RegistrationRequestType, throwable: Throwable, dynamicLink: DynamicLink?)
}
