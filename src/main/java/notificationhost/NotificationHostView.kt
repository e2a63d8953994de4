package notificationhost

/** A screen that shows in-app notifications. */
interface NotificationHostView
