package registrationsession

import com.norrivia.link.DynamicLink

/** A registration in progress, as the registration form's result callback reads it. */
interface RegistrationSession {
    /** The link the player came in by, logged with the registration; null without one. */
    val dynamicLink: DynamicLink?
}
