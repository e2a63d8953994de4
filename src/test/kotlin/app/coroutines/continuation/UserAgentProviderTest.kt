package app.coroutines.continuation

import com.norrivia.multiplatform.data.core.wiki.data.model.configuration.WikiApiConfiguration
import com.norrivia.multiplatform.data.core.wiki.data.source.remote.WikiTemplateRemoteSourceImpl
import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import config.ApiConfigRegistry
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.test.runTest
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** UserAgentProvider.execute, as the KMP remote sources (here the wiki template source) call it. */
class UserAgentProviderTest {

    private val sentUserAgents = mutableListOf<String?>()

    // Answers every request itself, so nothing leaves the machine; it keeps the User-Agent it is sent.
    private val client = HttpClient(OkHttp) {
        engine {
            addInterceptor { chain ->
                sentUserAgents += chain.request().header("User-Agent")
                Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK")
                    .body("<html>wiki</html>".toResponseBody())
                    .build()
            }
        }
    }

    @Before
    fun registerWiki() {
        ApiConfigRegistry.configStore.value = emptyMap()
        ApiConfigRegistry.register(WikiApiConfiguration("pl", "wiki.norrivia.example", "content.norrivia.example"))
    }

    @After
    fun clearRegistry() {
        ApiConfigRegistry.configStore.value = emptyMap()
    }

    @Test
    fun requestCarriesTheConfiguredUserAgent() = runTest {
        ApiConfigRegistry.register(UserAgentApiConfiguration("NorriviaGames/4.7.1 (Android)"))

        val page = WikiTemplateRemoteSourceImpl(client).fetchHtmlContent()

        assertEquals("<html>wiki</html>", page)
        assertEquals(listOf<String?>("NorriviaGames/4.7.1 (Android)"), sentUserAgents)
    }

    @Test
    fun withoutAUserAgentConfigTheRequestStillGoesOut() = runTest {
        // No config arrives within the wait, so the call is made with the HTTP client's own header.
        val page = WikiTemplateRemoteSourceImpl(client).fetchHtmlContent()

        assertEquals("<html>wiki</html>", page)
        assertEquals(listOf<String?>("Ktor client"), sentUserAgents)
    }
}
