package app.network2

/** The token sync controller's name for the one notification post-body mapper. */
typealias NotificationMapper = notificationmapping.NotificationMapper
