/*
 * Checks HtmlSanitizer in two ways: through the HTML the wiki mapper builds, and by calling its
 * functions directly.
 */
package utils

import com.norrivia.multiplatform.data.core.wiki.data.mapper.WikiContentRepositoryMapperImpl
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.WikiBlockMapperProviderImpl
import com.norrivia.multiplatform.data.core.wiki.domain.model.ImageBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.WikiContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** HTML sanitizing: sanitize() on the text the wiki page mapper writes into its HTML. */
class HtmlSanitizerTest {

    @Test
    fun anEscapedAmpersandOfACaptionBecomesAPlainAmpersandInTheImagesAltText() {
        // The Kotlin literal holds Cards \& wallets. In the mapped HTML the backslash is gone and
        // the ampersand appears escaped as &amp; inside the alt attribute.
        val html = WikiContentRepositoryMapperImpl(WikiBlockMapperProviderImpl()).mapToHtml(
            WikiContent("Rules", listOf(ImageBlock(id = "i", url = "https://img.example.com/a.png", caption = "Cards \\& wallets"))),
        )

        assertTrue(html, html.contains("alt=\"Cards &amp; wallets\""))
    }

    @Test
    fun sanitizeDropsOnlyTheBackslashBeforeAnAmpersandAndNormalizeHtmlStripsGapsAndComments() {
        // Only the backslash before & is removed; the two characters \n stay as they are, and null
        // gives an empty string.
        assertEquals("Cards & wallets \\n", HtmlSanitizer.sanitize("Cards \\& wallets \\n"))
        assertEquals("", HtmlSanitizer.sanitize(null))
        with(HtmlSanitizer) {
            // The whitespace between tags, the HTML comment and the leading and trailing spaces
            // are all removed.
            assertEquals("<p>a</p><p>b</p>", "  <p>a</p>\n  <!-- x --> <p>b</p>  ".normalizeHtml())
        }
    }
}
