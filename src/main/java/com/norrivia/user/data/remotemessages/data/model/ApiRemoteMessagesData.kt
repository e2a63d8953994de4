package com.norrivia.user.data.remotemessages.data.model

/**
 * Remote (popup) messages as the user server sends them.
 */
class ApiRemoteMessagesData(
    val messages: List<ApiRemoteMessage>? = null,
)
