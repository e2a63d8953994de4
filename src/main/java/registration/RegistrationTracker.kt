package registration

import com.norrivia.link.DynamicLink
import com.norrivia.user.analytics.model.RegistrationRequestType

/** Tracks a completed registration: the new user's id, then the registration with its request type and link. */
interface RegistrationTracker {
    fun setUserId(userId: Long?)

    fun logRegistration(requestType: RegistrationRequestType, userId: Long?, dynamicLink: DynamicLink?)
}
