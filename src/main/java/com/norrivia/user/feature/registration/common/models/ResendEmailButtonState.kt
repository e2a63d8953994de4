package com.norrivia.user.feature.registration.common.models

/**
 * The resend-verification-e-mail button: disabled during the cooldown, enabled after it, clicked
 * once a new e-mail was sent.
 */
enum class ResendEmailButtonState {
    DISABLED,
    ENABLED,
    CLICKED,
}
