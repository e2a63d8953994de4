package gc

/**
 * What an avatar is built from: the user id (seeds its colour), the name (gives its initials), the
 * picture's url, the size attribute and, for an unverified user, the phone.
 */
data class ProfileImageInput @JvmOverloads constructor(
    val id: String,
    val name: String,
    val url: String?,
    val size: Int,
    val phone: String? = null,
)
