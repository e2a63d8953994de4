package com.norrivia.user.data.remotemessages.data.model

/**
 * A button of a remote message: its title and the action it triggers.
 */
data class ApiRemoteMessageButton(
    val actionType: String?,
    val title: String?,
)
