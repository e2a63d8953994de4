package com.norrivia.notifications.push.model

/**
 * An app push as its "encoded" JSON payload carries it: title and body, each with optional
 * localisation args, an optional deep link, the thread that groups it and an optional id.
 */
data class NotificationPayload(
    val id: String? = null,
    val title: String? = null,
    val titleArgs: MutableList<Any?>? = null,
    val body: String? = null,
    val bodyArgs: MutableList<Any?>? = null,
    val link: String? = null,
    val threadId: String? = null,
)
