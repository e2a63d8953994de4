package remotemessages

/**
 * A button of a server message: the action it triggers, its title and the link it opens.
 */
data class RemoteButton(
    val actionType: String?,
    val title: String?,
    val link: String? = null,
)
