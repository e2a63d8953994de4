package webcontent

/** A page to load by its URL. */
data class UrlContent(val url: String) : WebContent
