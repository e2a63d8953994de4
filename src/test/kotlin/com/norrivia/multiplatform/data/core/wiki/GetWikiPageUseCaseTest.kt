/*
 * Drives the wiki pipeline against one local server. WikiContentRepositoryImpl fetches a page's
 * block JSON and maps each block type to HTML. WikiTemplateRepositoryImpl fetches index.html and
 * the script it loads, which names the stylesheet. GetWikiPageUseCase joins the two into a
 * WikiPage whose HTML holds the template head, the stylesheet link and styles, the content, and a
 * script that scrolls to the anchor. Hosts come from the WikiApiConfiguration registered in
 * ApiConfigRegistry; the second test checks the block mapping on its own.
 */
package com.norrivia.multiplatform.data.core.wiki

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.core.wiki.data.WikiContentRepositoryImpl
import com.norrivia.multiplatform.data.core.wiki.data.WikiTemplateRepositoryImpl
import com.norrivia.multiplatform.data.core.wiki.data.mapper.WikiContentRepositoryMapperImpl
import com.norrivia.multiplatform.data.core.wiki.data.mapper.WikiTemplateRepositoryMapperImpl
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.WikiBlockMapperProviderImpl
import com.norrivia.multiplatform.data.core.wiki.data.model.configuration.WikiApiConfiguration
import com.norrivia.multiplatform.data.core.wiki.data.source.remote.WikiContentRemoteSourceImpl
import com.norrivia.multiplatform.data.core.wiki.data.source.remote.WikiTemplateRemoteSourceImpl
import com.norrivia.multiplatform.data.core.wiki.domain.model.WikiPage
import com.norrivia.multiplatform.data.core.wiki.domain.usecase.GetWikiPageUseCase
import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import config.ApiConfigRegistry
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import loopback.LoopbackApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testutil.put

class GetWikiPageUseCaseTest {

    // The hosts are https; the client is pointed at the loopback server.
    private fun loopbackClient(server: LoopbackApiServer) = HttpClient(OkHttp) {
        engine {
            addInterceptor { chain ->
                val request = chain.request()
                val port = java.net.URI(server.baseUrl).port
                chain.proceed(request.newBuilder().url(request.url.newBuilder().scheme("http").host("127.0.0.1").port(port).build()).build())
            }
        }
        // Lets responses carry fields that the models do not declare.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }

    @Test
    fun wikiPathBecomesTheWebWikiPageWithContentStylesheetAndAnchor() {
        LoopbackApiServer().use { server ->
            server.put(
                "/cached-norrivia/wiki/ro/deposit-methods",
                """{"title":"Deposit","blocks":[
                    {"id":"h","type":"header","data":{"text":"Cards & more","level":2,"anchor":null}},
                    {"id":null,"type":"paragraph","data":{"text":"Pay <now>"}},
                    {"id":"t","type":"table","data":{"withHeadings":true,"content":[["Method","Fee"],["Card","<b>0</b>"]]}}]}""",
                "application/json",
            )
            server.put(
                "/index.html",
                "<!DOCTYPE html><html lang=\"ro\"><head>\n<title>Wiki</title><script defer src=\"/static/js/app.1a2b.js\"></script></head>" +
                    "<body><div id=\"app\" class=\"native-wiki\"></div></body></html>",
                "text/html",
            )
            // The stylesheet name is read from this script: the src_bootstrap_ts entry and the
            // value paired with it give /static/css/src_bootstrap_ts.9f8e7d.css.
            server.put("/static/js/app.1a2b.js", "x=\"static/css/\"+{src_bootstrap_ts:\"9f8e7d\",other:\"11\"}[e]+\".css\"", "application/javascript")
            ApiConfigRegistry.register(UserAgentApiConfiguration("games-test"))
            // The "ro" language value appears in the content path /cached-norrivia/wiki/ro/...,
            // and the wiki host becomes webBaseUrl with an https scheme.
            ApiConfigRegistry.register(WikiApiConfiguration("ro", "wiki.example.com", "content.example.com"))

            val client = loopbackClient(server)
            // Built as WikiContainer builds it.
            val useCase = GetWikiPageUseCase(
                WikiContentRepositoryImpl(WikiContentRemoteSourceImpl(client), WikiContentRepositoryMapperImpl(WikiBlockMapperProviderImpl())),
                WikiTemplateRepositoryImpl(WikiTemplateRemoteSourceImpl(client), WikiTemplateRepositoryMapperImpl()),
            )

            // The part before # is the page that is fetched, and "fees" after it ends up in the
            // closing window.location.hash script.
            val result = runBlocking { useCase.getWikiPage("deposit-methods#fees") }

            val page = ((result as? KmpResult.Success<WikiPage>) ?: error("failed: $result")).value
            assertEquals("Deposit", page.title)
            assertEquals("https://wiki.example.com", page.webBaseUrl)
            assertEquals("wiki.ro.example", page.wikiDomain)
            val html = page.html
            // The newline after <head> in the template does not survive, so the page starts
            // directly with the head and the title.
            assertTrue(html, html.startsWith("<!DOCTYPE html><html lang=\"ro\"><head><title>Wiki</title>"))
            assertTrue(html, html.contains("<link rel=\"stylesheet\" type=\"text/css\" href=\"/static/css/src_bootstrap_ts.9f8e7d.css\"><style>body{"))
            // The header's anchor is null, so its id comes from the block id "h"; a null block id
            // gives no id attribute. Header and paragraph text is HTML-escaped.
            assertTrue(html, html.contains("</style></head><body><body><h2 id=\"h\">Cards &amp; more</h2><p>Pay &lt;now&gt;</p>"))
            // The first row becomes thead because withHeadings is true, and the cell "<b>0</b>" is
            // passed through as markup, not escaped.
            assertTrue(html, html.contains("<thead><tr><th>Method</th><th>Fee</th></tr></thead><tbody><tr><td>Card</td><td><b>0</b></td></tr></tbody>"))
            assertTrue(html, html.endsWith("<script>window.location.hash=\"fees\";</script></body></body></html>"))
        }
    }

    /**
     * In an ordered list, a nested array becomes an <ol> placed after the item before it, not
     * inside it; nestedlist puts each child list inside its parent's <li>. An image with a text
     * caption becomes a figure with an escaped alt and caption, while a caption that is a URL
     * wraps the image in a link to it instead.
     */
    @Test
    fun listImageButtonAndRawBlocksRenderAsHtml() {
        LoopbackApiServer().use { server ->
            server.put(
                "/cached-norrivia/wiki/ro/bonus-rules",
                """{"title":"Rules","blocks":[
                    {"id":"l","type":"list","data":{"style":"ordered","items":["one",["one-a"],"two"]}},
                    {"id":null,"type":"nestedlist","data":{"style":"unordered","items":[{"content":"top","items":[{"content":"child","items":[]}]}]}},
                    {"id":"i","type":"image","data":{"file":{"extension":"png","url":"https://img.example.com/a.png","fileURL":null},"caption":"Cards & wallets"}},
                    {"id":null,"type":"image","data":{"file":{"extension":"png","url":"https://img.example.com/b.png","fileURL":null},"caption":"https://example.com/promo"}},
                    {"id":"b","type":"button","data":{"link":"https://example.com/deposit","text":"Deposit"}},
                    {"id":"q","type":"quote","data":{"text":"a block type the app has no class for is left out"}},
                    {"id":"r","type":"raw","data":{"html":"<em>A \\&amp; B</em>"}}]}""",
                "application/json",
            )
            ApiConfigRegistry.register(UserAgentApiConfiguration("games-test"))
            ApiConfigRegistry.register(WikiApiConfiguration("ro", "wiki.example.com", "content.example.com"))
            val repository = WikiContentRepositoryImpl(
                WikiContentRemoteSourceImpl(loopbackClient(server)),
                WikiContentRepositoryMapperImpl(WikiBlockMapperProviderImpl()),
            )

            // getWikiContentHtml returns the content HTML and the title as a pair, without the
            // template.
            val (html, title) = runBlocking { repository.getWikiContentHtml("bonus-rules") }

            assertEquals("Rules", title)
            // The quote block gives no output. Raw HTML goes in as it is, except that the
            // backslash left after JSON decoding is gone. The button becomes a wrapper div around
            // a styled link.
            assertEquals(
                "<div id=\"l\"><ol class=\"list-style-ordered\"><li>one</li><ol class=\"list-style-ordered\"><li>one-a</li></ol><li>two</li></ol></div>" +
                    "<div><ul class=\"\"><li>top<ul class=\"\"><li>child</li></ul></li></ul></div>" +
                    "<figure id=\"i\"><img src=\"https://img.example.com/a.png\" alt=\"Cards &amp; wallets\"><figcaption>Cards &amp; wallets</figcaption></figure>" +
                    "<a href=\"https://example.com/promo\"><img src=\"https://img.example.com/b.png\" alt=\"https://example.com/promo\"></a>" +
                    "<div class=\"wiki-button-wrapper\" id=\"b\"><a class=\"btn btn__primary landing-page__bonus__button\" href=\"https://example.com/deposit\">Deposit</a></div>" +
                    "<div id=\"r\"><em>A &amp; B</em></div>",
                html,
            )
        }
    }
}
