package app.notifications.user

/**
 * The user the notification settings are posted for; userId is null while nobody is logged in.
 */
data class NotificationUserData(val userId: String?)
