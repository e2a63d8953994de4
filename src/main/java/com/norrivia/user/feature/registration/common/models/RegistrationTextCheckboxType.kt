package com.norrivia.user.feature.registration.common.models

/**
 * The consent checkboxes of the registration forms.
 */
enum class RegistrationTextCheckboxType {
    TERMS,
    PRIVACY,
    PEP,
    MARKETING_PREFERENCES,
}
