package webpage

/** A web page screen's setup: the links it hands to other apps instead of loading them, and whether it draws dark. */
data class WebPageConfig(
    val handledUrls: List<String>,
    val darkMode: Boolean,
)
