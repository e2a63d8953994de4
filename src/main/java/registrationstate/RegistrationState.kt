package registrationstate

import com.norrivia.link.DynamicLink

/** The state of a registration in progress; [dynamicLink] is the link the user arrived by, if any. */
interface RegistrationState {
    val dynamicLink: DynamicLink?
}
