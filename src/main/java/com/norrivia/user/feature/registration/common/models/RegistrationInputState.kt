package com.norrivia.user.feature.registration.common.models

/**
 * The typed text of each registration input, and whether the password strength indicator is on.
 */
data class RegistrationInputState(
    val inputs: Map<RegistrationInputType, CharSequence>,
    val passwordStrengthEnabled: Boolean?,
)
