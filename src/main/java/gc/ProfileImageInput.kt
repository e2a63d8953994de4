package gc

/**
 * What an avatar is built from: the user id (seeds its colour), the name (gives its initials), the
 * picture's url and the size attribute.
 */
data class ProfileImageInput(
    val id: String,
    val name: String,
    val url: String?,
    val size: Int,
)
