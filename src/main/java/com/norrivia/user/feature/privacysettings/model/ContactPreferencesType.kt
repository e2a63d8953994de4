package com.norrivia.user.feature.privacysettings.model

/**
 * Contact channels the user can allow on the privacy screen; value is the channel's type string on
 * the user server (the general marketing consent has none).
 */
enum class ContactPreferencesType(val value: String?) {
    GENERAL(null),
    MY_MESSAGES("MyMessages"),
    USER_INBOX("UserInbox"),
    EMAIL("Email"),
    PHONE("Phone"),
    SMS("Sms"),
    WHATS_APP("WhatsApp"),
}
