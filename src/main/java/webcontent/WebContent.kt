package webcontent

/** What a web view is given to show: a page URL, HTML (base64 text), a script to run, or a redirect. */
sealed interface WebContent
