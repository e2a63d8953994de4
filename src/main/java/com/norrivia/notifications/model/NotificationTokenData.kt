package com.norrivia.notifications.model

/**
 * A push token and the service that issued it.
 */
data class NotificationTokenData(
    val servicesType: NotificationServicesType,
    val token: String,
) {
    /** The issuing service, under the name the token-change consumer reads it by. */
    val tokenType: NotificationServicesType
        get() = servicesType
}
