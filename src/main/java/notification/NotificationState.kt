package notification

/** What an in-app notification shows. */
class NotificationState
