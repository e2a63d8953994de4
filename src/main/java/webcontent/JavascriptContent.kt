package webcontent

/** A script to run in the loaded page. */
data class JavascriptContent(val script: String) : WebContent
