package gc

/**
 * A user's avatar: the picture's url (null when there is none), the initials shown in its place,
 * the seed of its background colour, its size attribute and the colour attribute of its border
 * (none by default).
 */
data class ProfileImage(
    val url: String?,
    val initials: String,
    val colorIndexSeed: Int,
    val size: Int,
    val borderColorRes: Int? = null,
)
