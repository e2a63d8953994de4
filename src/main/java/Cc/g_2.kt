package Cc

import extensions.StringExtensions
import urls.joinUrl

/** String and URL helpers under the short name their callers use. */
object g_2 {

    /** [path] under [base], joined by one slash. */
    @JvmStatic
    fun a(base: String, path: String): String = joinUrl(base, path)

    /** [text] as a title (first letter upper case). */
    @JvmStatic
    fun b(text: String): String = StringExtensions.toTitle(text)

    /** Whether [path] is a format pattern that takes the locale ("%s"). */
    @JvmStatic
    fun d(path: String): Boolean = path.contains("%s")
}
