package notificationsettingsactions

/**
 * Receives the actions of the notification settings rows; its holder (MultiTypeViewHolder) takes
 * it but calls nothing on it yet.
 */
interface NotificationSettingsActionListener
