package links

/** A link row: its title and icon, and the URL it opens in the browser screen. */
data class LinkItem(
    val title: String,
    val icon: Int,
    val url: String?,
)
