package urls

/** URL helpers under the name the banner mappers call them by. */
object UrlUtils {

    /** [url] trimmed, ending in exactly one slash. */
    @JvmStatic
    fun normalize(url: String): String = url.trim().trimEnd('/') + "/"

    /** [base] and [path] joined by exactly one slash. */
    @JvmStatic
    fun join(base: String, path: String): String = joinUrl(base, path)
}
