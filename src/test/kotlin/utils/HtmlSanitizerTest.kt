package utils

import com.norrivia.multiplatform.data.core.wiki.data.mapper.WikiContentRepositoryMapperImpl
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.WikiBlockMapperProviderImpl
import com.norrivia.multiplatform.data.core.wiki.domain.model.ImageBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.WikiContent
import org.junit.Assert.assertTrue
import org.junit.Test

/** HTML sanitizing: sanitize() on the text the wiki page mapper writes into its HTML. */
class HtmlSanitizerTest {

    @Test
    fun anEscapedAmpersandOfACaptionBecomesAPlainAmpersandInTheImagesAltText() {
        val html = WikiContentRepositoryMapperImpl(WikiBlockMapperProviderImpl()).mapToHtml(
            WikiContent("Rules", listOf(ImageBlock(id = "i", url = "https://img.example.com/a.png", caption = "Cards \\& wallets"))),
        )

        assertTrue(html, html.contains("alt=\"Cards &amp; wallets\""))
    }
}
