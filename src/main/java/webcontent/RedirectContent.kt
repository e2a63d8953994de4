package webcontent

/** A redirect target to load by its URL. */
data class RedirectContent(val url: String) : WebContent
