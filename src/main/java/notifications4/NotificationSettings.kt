package notifications4

/**
 * Maps the notification settings of the store that holds them.
 */
interface NotificationSettings
