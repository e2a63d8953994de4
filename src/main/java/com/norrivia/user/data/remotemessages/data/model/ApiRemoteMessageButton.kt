package com.norrivia.user.data.remotemessages.data.model

/**
 * A button of a remote message: its title, the action it triggers and the link it opens.
 */
data class ApiRemoteMessageButton(
    val actionType: String?,
    val title: String?,
    val link: String? = null,
)
