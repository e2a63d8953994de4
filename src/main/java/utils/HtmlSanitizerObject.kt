package utils

import kotlinx.html.HTMLTag
import kotlinx.html.unsafe

/**
 * HTML clean-up for the wiki mappers and the user-agent/HTML text writer: the same tokens, patterns
 * and rules as the top-level helpers in HtmlSanitizer.kt, on the real kotlinx.html types.
 */
object HtmlSanitizer {

    val newlineTokens: Set<String> = buildSet {
        add("\n")
        add("\\\n")
        add("\r")
        add("\\\r")
        add("\r\n")
        add("\\\r\\\n")
    }

    val targetBlankAttrs: Set<String> = buildSet {
        add("target=\"_blank\"")
        add(" target=\"_blank\"")
    }

    // An element carrying the web app's mount point id; group 2 is its tag name.
    val startTagPattern = Regex("<((\\w+)[^>]*\\sid=\"app\"[^>]*)>")

    // Text replacements run over the finished page; none are set.
    val escapeMap: Map<String, String> = buildMap { }

    private val whitespaceBetweenTags = Regex(">\\s+<")

    private val commentPattern = Regex("<!--.+?-->")

    fun String.normalizeHtml(): String {
        val min = trimIndent().trim()
            .replace(whitespaceBetweenTags, "><")
            .replace(commentPattern, "")

        return min
    }

    /**
     * Copies the text as it is, except that a backslash before '&' is dropped and the ampersand
     * kept.
     */
    fun sanitize(text: String?): String {
        if (text == null) return ""
        return buildString {
            var index = 0
            while (index < text.length) {
                val current = text[index]
                if (current == '\\' && index + 1 < text.length && text[index + 1] == '&') {
                    append('&')
                    index += 2
                    continue
                }
                append(current)
                index++
            }
        }
    }

    /**
     * Writes the sanitized content into the tag unescaped.
     */
    fun HTMLTag.setTagText(content: String) {
        unsafe {
            +sanitize(content)
        }
    }
}

