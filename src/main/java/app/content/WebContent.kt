package app.content

/** An HTML page to show in a web view, with the base URL its relative resources resolve against. */
data class WebContent(val baseUrl: String?, val html: String)
