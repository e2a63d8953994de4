package app.wiki.session

/** Where the wiki pages load: the web front end the page's links resolve against, and the [urls] that leave the app. */
data class WikiScreenContentSession(
    val webBaseUrl: String,
    val urls: List<String>,
)
