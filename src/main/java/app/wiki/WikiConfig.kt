package app.wiki

/** The wiki's remote-config entry: its API base URL and the site URL whose host the pages use. */
data class WikiConfig(
    val baseUrl: String,
    val siteUrl: String,
)
