package notificationapi

/**
 * What the notification layer reads from the app's vendor info.
 */
interface NotificationApiConfig
