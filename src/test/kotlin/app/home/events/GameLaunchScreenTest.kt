package app.home.events

import app.api.ApiRemoteConfigConfig
import app.consent.loggedIn
import app.remoteconfig.api.RemoteConfigFetcher
import app.sectionui.GenericState
import app.user.session.UserSessionData
import com.norrivia.multiplatform.common.model.KmpPlatform
import com.norrivia.multiplatform.data.gaming.offer.data.model.AppDomain
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import com.norrivia.user.data.model.UserDetails
import config.ApiConfigRegistry
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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
import testutil.put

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

    private fun game(id: String) =
        """{"kind":"generic","id":"$id","title":"Game $id","image":"img/$id","logoImage":null,"hasDemo":true,""" +
            """"studio":"Studio","minStake":0.1,"maxStake":100.0,"hasAnonymousDemo":null,"volatility":3,"rtp":96.5,""" +
            """"providerId":null,"groups":[]}"""

    @Test
    fun lobbyShowsTheServersSections() {
        server.put(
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
        // A signed-in user, as a login publishes the session (the start's UserSessionManager publishes the stored one).
        loggedIn(UserSessionData(7L, "ana", null, "s-7", null, UserDetails(userId = 7L), null, null, "t-7"))
        // The view model as the lobby screen's Koin scope builds it.
        val viewModel = koin.createScope(UUID.randomUUID().toString(), TypeQualifier(GameLaunchScreen::class)).get<HomeViewModel>()
        var content: Any? = null
        scope.launch { viewModel.uiState.collect { content = it.content } }

        idleUntil { (content as? Sections)?.sectionsUiState?.any { it is GenericState } == true }

        val section = (content as Sections).sectionsUiState.filterIsInstance<GenericState>().single()
        assertEquals("top" to "Top games", section.headerUiState.id to section.headerUiState.title)
        assertEquals("home", server.requests.first { it.path == "/sections" }.query["vertical"])
    }
}
