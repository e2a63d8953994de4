package gc

/**
 * A user's avatar: the picture's url (null when there is none), the initials shown in its place,
 * the seed of its background colour and its size attribute.
 */
data class ProfileImage(
    val url: String?,
    val initials: String,
    val colorIndexSeed: Int,
    val size: Int,
)
