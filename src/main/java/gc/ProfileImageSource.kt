package gc

/**
 * The user's profile data shown in the toolbar: id, name, trophy score, picture url and the count
 * of unread notifications.
 */
data class ProfileImageSource(
    val id: String?,
    val name: String?,
    val score: Int?,
    val url: String?,
    val count: Int,
)
