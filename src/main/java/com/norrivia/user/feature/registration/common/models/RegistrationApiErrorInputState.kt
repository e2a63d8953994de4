package com.norrivia.user.feature.registration.common.models

/**
 * The server's field errors, by input.
 */
data class RegistrationApiErrorInputState(
    val apiErrors: Map<RegistrationInputType, CharSequence>,
)
