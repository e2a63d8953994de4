package com.norrivia.user.feature.registration.common.models

/**
 * The clickable parts of registration texts. Clicks are dispatched by ordinal: log in, terms,
 * privacy policy, contact dialog, support e-mail.
 */
enum class RegistrationSpannableClickType {
    LOG_IN,
    TERMS,
    PRIVACY_POLICY,
    CONTACT,
    SUPPORT_EMAIL,
}
