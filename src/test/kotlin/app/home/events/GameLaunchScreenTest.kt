package app.home.events

import app.api.ApiRemoteConfigConfig
import app.remoteconfig.api.RemoteConfigFetcher
import app.sectionui.GenericState
import com.norrivia.multiplatform.common.model.KmpPlatform
import com.norrivia.multiplatform.data.gaming.offer.data.model.AppDomain
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import config.ApiConfigRegistry
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.TypeQualifier
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

/** The gaming home (lobby): its sections from the gaming offer server, through HomeViewModel2 and HomeSectionsCombiner. */
@RunWith(RobolectricTestRunner::class)
class GameLaunchScreenTest {
    private val server = LoopbackApiServer()
    private val scope = CoroutineScope(Dispatchers.Default)

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
        stopKoin()
    }

    private fun put(path: String, body: String) {
        val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        check(connection.responseCode == 204)
    }

    private fun game(id: String) =
        """{"kind":"generic","id":"$id","title":"Game $id","image":"img/$id","logoImage":null,"hasDemo":true,""" +
            """"studio":"Studio","minStake":0.1,"maxStake":100.0,"hasAnonymousDemo":null,"volatility":3,"rtp":96.5,""" +
            """"providerId":null,"groups":[]}"""

    @Test
    fun lobbyShowsTheServersSections() {
        put(
            "/sections",
            """{"totalCount":1,"items":[{"id":"top","title":"Top games","type":"games.generic","context":""" +
                """{"totalCount":2,"hasMore":false,"gamesPreview":[${game("a")},${game("b")}],"prisatia":null}}]}""",
        )
        ApiConfigRegistry.register(UserAgentApiConfiguration("NorriviaTest/1.0"))
        val koin = GlobalContext.get()
        // The config server is on loopback too and has none, so the app's bundled config is used.
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "ro")) }
        koin.get<IxvaZoContainer>().updateApiConfiguration(
            IxvaZoApiConfiguration(server.baseUrl, KmpPlatform.ANDROID, "ro", server.baseUrl, null, AppDomain.CASINO, null)
        )
        // The view model as the lobby screen's Koin scope builds it.
        val viewModel = koin.createScope(UUID.randomUUID().toString(), TypeQualifier(GameLaunchScreen::class)).get<HomeViewModel>()
        var content: Any? = null
        scope.launch { viewModel.uiState.collect { content = it.content } }

        idleUntil { (content as? Sections)?.sectionsUiState?.any { it is GenericState } == true }
        val diag = buildString {
            append("content=").append(content).append(" requests=").append(server.requests.map { it.path })
            append(" appConfig=").append(runCatching { runBlocking { kotlinx.coroutines.withTimeoutOrNull(3000) { koin.get<provider.SplashSessionStore>().observeAppConfig().first() } != null } })
            append(" inbox=").append(runCatching { koin.get<app.integration.UserInboxObservable>().userInboxObservable.timeout(3, java.util.concurrent.TimeUnit.SECONDS).blockingFirst() })
            append(" user=").append(runCatching { koin.get<providers.UserProvider>().userIdState.timeout(3, java.util.concurrent.TimeUnit.SECONDS).blockingFirst() })
        }
        check(content is Sections) { diag }

        val section = (content as Sections).sectionsUiState.filterIsInstance<GenericState>().single()
        assertEquals("top" to "Top games", section.headerUiState.id to section.headerUiState.title)
        assertEquals("home", server.requests.first { it.path == "/sections" }.query["vertical"])
    }
}
