package com.norrivia.notifications.model

/**
 * A push token and the service that issued it.
 */
data class NotificationTokenData(
    val servicesType: NotificationServicesType,
    val token: String,
)
