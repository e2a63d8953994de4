package com.norrivia.user.feature.privacysettings.model

/**
 * Contact channels the user can allow on the privacy screen.
 */
enum class ContactPreferencesType {
    GENERAL,
    MY_MESSAGES,
    USER_INBOX,
    EMAIL,
    PHONE,
    SMS,
    WHATS_APP,
}
