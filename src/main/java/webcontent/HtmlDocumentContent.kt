package webcontent

/** A whole HTML document, as base64 text. */
data class HtmlDocumentContent(val html: String) : WebContent
