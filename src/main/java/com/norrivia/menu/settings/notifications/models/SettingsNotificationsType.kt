package com.norrivia.menu.settings.notifications.models

/**
 * Which row of the notification settings screen was acted on.
 */
enum class SettingsNotificationsType {
    FRIENDS,
    SPORT,
    FAVORITES,
}
