package webviewmodel

/** A web page URL ready to load. */
data class WebUrl(val url: String)
