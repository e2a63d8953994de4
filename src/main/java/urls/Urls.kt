package urls

/** Whether [url] is an absolute http or https URL. */
fun isHttpUrl(url: String): Boolean =
    url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)

/** [base] and [path] joined by exactly one slash. */
fun joinUrl(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
