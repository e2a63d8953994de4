package com.norrivia.user.feature.notification.model

/** The pages of the notifications hub. */
enum class NotificationsHubPageType {
    USER_INBOX,
    SOCIAL_INBOX,
}
