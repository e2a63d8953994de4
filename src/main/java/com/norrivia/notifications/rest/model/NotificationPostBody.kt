package com.norrivia.notifications.rest.model

/**
 * Body of the notification-settings post: the push token, the codes of the services it gets pushes for
 * (empty to unregister the token) and the code of the push service that issued it.
 */
data class NotificationPostBody(
    val token: String,
    val servicesCodes: List<String>,
    val tokenTypeCode: Int,
)
