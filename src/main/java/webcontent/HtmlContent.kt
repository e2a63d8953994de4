package webcontent

/** An HTML fragment, as base64 text. */
data class HtmlContent(val html: String) : WebContent
