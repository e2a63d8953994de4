package remotemessages

/**
 * A button of a server message: the action it triggers and its title.
 */
data class RemoteButton(
    val actionType: String?,
    val title: String?,
)
