package com.norrivia.user.data.remotemessages.data.model

/**
 * A remote (popup) message as the user server sends it; content is its text or HTML.
 */
data class ApiRemoteMessage(
    val id: String?,
    val date: String?,
    val tag: String?,
    val type: ApiRemoteMessageType?,
    val content: String?,
    val data: ApiRemoteMessageBonusData?,
    val buttons: List<ApiRemoteMessageButton>?,
) {
    companion object {
        /** The key two messages are the same message by: their id. */
        fun keyOf(message: ApiRemoteMessage): String? = message.id
    }
}
