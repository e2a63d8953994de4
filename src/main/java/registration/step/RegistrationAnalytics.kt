package registration.step

import app.analytics.user.UserEventLogger
import com.norrivia.link.DynamicLink
import com.norrivia.user.analytics.model.RegistrationRequestType

/**
 * The registration screen's analytics, as its completion (TaggedHandler kind 2) reports a new user: the user's id
 * first, then the accepted registration with its request type and the link that brought the user, on [logger].
 */
class RegistrationAnalytics(private val logger: UserEventLogger) {

    /** The new user's id that later registration events are attributed to; null until set. */
    var userId: Long? = null
        private set

    fun setUserId(accountId: String?) {
        userId = accountId?.toLongOrNull()
    }

    fun trackRegistration(requestType: RegistrationRequestType, accountId: String?, dynamicLink: DynamicLink?) {
        logger.logRegistrationRequestSuccess(requestType, accountId?.toLongOrNull() ?: userId, dynamicLink)
    }
}
