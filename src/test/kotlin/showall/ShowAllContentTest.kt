/*
 * Runs GameSectionLoader and LoadMoreGamesUseCase against a LoopbackApiServer that answers with
 * canned JSON game pages. A real GamingRepositoryImpl sits in between, built from local and remote
 * sources over NetworkLoggingModule's HTTP clients. setUp starts the server, creates a coroutine
 * scope and registers an IxvaZoApiConfiguration pointing at the server in ApiConfigRegistry. The
 * lazy repository is built only after that. Each test collects the loader's flow, mapped by
 * ShowAllMapper, into an unlimited Channel and receives states under a 10-second timeout. tearDown
 * cancels the scope, closes the server and stops Koin, in that order.
 */
package showall

import app.casino.gamemapper.GameItemMapper
import app.network.logging.NetworkLoggingModule
import casino.CasinoUser
import casino.GameDetailsParams
import casino.games.list.GameSectionLoader
import casino.games.list.LoadMoreGamesUseCase
import casino.offer.IxvaZoErrorMapper
import com.norrivia.casino.domain.model.common.CasinoGameLaunchType
import com.norrivia.casino.domain.model.common.CasinoGameTileType
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.showall.model.ShowAllArgsData
import com.norrivia.multiplatform.common.model.KmpPlatform
import com.norrivia.multiplatform.data.gaming.offer.data.GamingRepositoryImpl
import com.norrivia.multiplatform.data.gaming.offer.data.mapper.IxvaZoRepositoryMapperImpl
import com.norrivia.multiplatform.data.gaming.offer.data.model.AppDomain
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.data.source.local.IxvaZoLocalSourceImpl
import com.norrivia.multiplatform.data.gaming.offer.data.source.remote.IxvaZoRemoteSourceImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.QuaveRaRepositoryImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.mapper.QuaveRaMapperImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaRemoteSourceImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaSseRemoteSourceImpl
import config.ApiConfigRegistry
import game.GameItem
import gamedetails.showall.ShowAllMapper
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localization3.KeyEchoTextFormatter
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testutil.put

/**
 * The show-all screen's content as ShowAllViewModel builds it: GameSectionLoader's first page of the section mapped by
 * ShowAllMapper, and the next page on end-scroll (LoadSectionCoroutine's LoadMoreGamesUseCase), against the gaming
 * offer server on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class ShowAllContentTest {
    /**
     * A new server is created in setUp for each test, so recorded requests and canned responses
     * never carry over.
     */
    private lateinit var server: LoopbackApiServer
    private lateinit var scope: CoroutineScope
    private val formatter = KeyEchoTextFormatter()
    /**
     * The mapper and its game-item and error mappers share one formatter.
     */
    private val mapper = ShowAllMapper(formatter, GameItemMapper(formatter, 0), IxvaZoErrorMapper(formatter, 0))
    /**
     * The repository reads scope, a lateinit set in setUp. An eager initializer would run when the
     * test instance is built, before setUp, and throw UninitializedPropertyAccessException.
     */
    private val repository by lazy {
        GamingRepositoryImpl(
            IxvaZoLocalSourceImpl(scope),
            IxvaZoRemoteSourceImpl(NetworkLoggingModule.httpClient.value),
            IxvaZoRepositoryMapperImpl(),
            QuaveRaRepositoryImpl(
                QuaveRaRemoteSourceImpl(NetworkLoggingModule.httpClient.value),
                QuaveRaSseRemoteSourceImpl(NetworkLoggingModule.sseHttpClient.value, NetworkLoggingModule.sseParser),
                QuaveRaMapperImpl(),
                scope,
            ),
        )
    }
    /**
     * The section id "top" is what appears in the requested path /sections/top/games.
     */
    private val args = ShowAllArgsData("top", "Top games", null, ProductVertical.CASINO)
    /**
     * Among the positional fields, "en" is the value the first test expects as the section
     * request's locale query parameter.
     */
    private val user = CasinoUser("7", 7L, false, false, true, true, false, "token", null, "en", "ana", 10.0)
    private val config = GameDetailsParams(
        shouldDecodeBase64 = false, title = "", subtitle = "", description = "", imageLoadingStrategy = "webp",
        separator = NumberFormat.getInstance(), currency = "RON", licensePlate = "", cusId = "", appKey = "",
        cdnDomain = "https://cdn.test/", isSplashVisible = null, searchBarEnabled = true, themeMode = null,
        storageKey = null, isVisible = true, regulationDate = null, apiKeyProvider = null, logoUrlTemplate = "",
        issuanceDate = "", privacyPolicyUrl = "", termsOfServiceUrl = "", partnerId = "", licensingAddress = "",
        isNotRomania = false, pdpUrl = null, pbcUrl = null, gettyKey = null, tileType = CasinoGameTileType.DEFAULT,
        launchType = CasinoGameLaunchType.DETAILS, environment = "", conditions = emptyList(), isAvailable = true,
        lastUpdated = false, dataCache = false,
    )

    @Before
    fun setUp() {
        server = LoopbackApiServer()
        // With a SupervisorJob, a failing child does not cancel the scope's other coroutines.
        // Collection runs on IO threads, apart from the test's runBlocking loop.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Both URL fields are set to the server's base URL, so the repository's requests go to the
        // loopback server.
        ApiConfigRegistry.register(
            IxvaZoApiConfiguration(server.baseUrl, KmpPlatform.ANDROID, "ro", server.baseUrl, "qwak=1", AppDomain.CASINO, null)
        )
    }

    @After
    fun tearDown() {
        // Cancelling first stops the collectors and repository work before the server they talk to
        // closes.
        scope.cancel()
        server.close()
        stopKoin()
    }

    /**
     * One game item as JSON, with title "Game <id>" and a relative image path "img/<id>".
     */
    private fun game(id: String) =
        """{"kind":"generic","id":"$id","title":"Game $id","image":"img/$id","logoImage":null,"hasDemo":true,""" +
            """"studio":"Studio","minStake":0.1,"maxStake":100.0,"hasAnonymousDemo":null,"volatility":3,"rtp":96.5,""" +
            """"providerId":null,"groups":[{"type":"license","value":"RO"}]}"""

    /**
     * For example, page(3, "a", "b") gives {"totalCount":3,"items":[<a>,<b>]}. A total of 3 over 2
     * items leaves one game for a next page.
     */
    private fun page(total: Int, vararg ids: String) = """{"totalCount":$total,"items":[${ids.joinToString(",") { game(it) }}]}"""

    @Test
    fun sectionGamesThenNextPageOnEndScroll() = runBlocking {
        // The first page starts at offset 0.
        server.put("/sections/top/games?offset=0", page(3, "a", "b"))
        // The next offset equals the number of games already loaded: 2 after "a" and "b".
        server.put("/sections/top/games?offset=2", page(3, "c"))
        // An unlimited channel lets send never suspend, so the collector never waits for the test
        // to receive.
        val states = Channel<SectionState>(Channel.UNLIMITED)
        // The loader is invoked as a function of the arguments, config and user and returns a flow
        // of section results.
        scope.launch { GameSectionLoader(repository)(args, config, user).map(mapper::map).collect { states.send(it) } }
        withTimeout(10_000) {
            // The cast fails if the first state the mapper emits is not a GamesState.
            val first = states.receive() as GamesState
            // A section opened without a type is a fixed set of games, looked up by its id.
            assertEquals(SectionHeaderType.FIXED_SET_GAMES, first.sectionType)
            assertEquals(listOf("a", "b"), first.games.map { (it as GameItem).id })
            assertTrue((first.games[0] as GameItem).imageUiState.toString().contains("https://cdn.test/"))
            // Asking for more with the received section type makes the loader's flow emit a second
            // state.
            LoadMoreGamesUseCase(repository).loadMore(first.sectionType)
            val second = states.receive() as GamesState
            // The next page is appended to the first: a, b, then c.
            assertEquals(listOf("a", "b", "c"), second.games.map { (it as GameItem).id })
        }
        // Requests are matched by path alone; the query string is checked through the parsed query
        // map.
        val request = server.requests.first { it.path == "/sections/top/games" }
        assertEquals("en", request.query["locale"])
        // The section request asks for at most 48 games per page.
        assertEquals("48", request.query["limit"])
    }

    @Test
    fun allGamesSectionListsTheWholeCatalogue() = runBlocking {
        server.put("/games?offset=0", page(1, "z"))
        // The id "ignored" goes unused, because the ALL_GAMES header type reads /games instead of
        // a section path.
        val allGames = ShowAllArgsData("ignored", "All games", SectionHeaderType.ALL_GAMES, ProductVertical.CASINO)
        val states = Channel<SectionState>(Channel.UNLIMITED)
        scope.launch { GameSectionLoader(repository)(allGames, config, user).map(mapper::map).collect { states.send(it) } }
        // A single state is enough, since the one page served already holds the only game.
        val state = withTimeout(10_000) { states.receive() } as GamesState
        assertEquals(SectionHeaderType.ALL_GAMES, state.sectionType)
        assertEquals(listOf("z"), state.games.map { (it as GameItem).id })
        // The section id is not asked for: the catalogue is read whole, by locale and vertical.
        assertTrue(server.requests.none { it.path.startsWith("/sections/") })
    }
}
