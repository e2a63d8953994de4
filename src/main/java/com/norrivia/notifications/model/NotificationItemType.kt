package com.norrivia.notifications.model

/**
 * What a notification subscription follows.
 */
enum class NotificationItemType {
    TEAM,
}
