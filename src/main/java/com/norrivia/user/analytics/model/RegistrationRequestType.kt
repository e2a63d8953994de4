package com.norrivia.user.analytics.model

/**
 * How a registration was made, as the registration analytics report it: the standard form or
 * itsme identity sign-up.
 */
enum class RegistrationRequestType {
    STANDARD,
    ITS_ME,
}
