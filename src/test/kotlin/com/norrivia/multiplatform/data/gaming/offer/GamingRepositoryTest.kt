/*
 * Runs GamingRepositoryImpl against a local server that IxvaZoApiConfiguration points at, with a
 * fresh server and IO coroutine scope per test. The repository combines the IxvaZo local cache,
 * the IxvaZo remote source, its mapper and QuaveRaRepositoryImpl, which loads live-casino table
 * state and then applies server-sent diffs. The tests cover paged search with loadMoreGames, test
 * and recently played lists, single-game caching and errors, and popular games from the QWAK
 * source. They also cover filtering of winners and sections, and live tables' stats attached to
 * sections.
 */
package com.norrivia.multiplatform.data.gaming.offer

import app.network.logging.NetworkLoggingModule
import com.norrivia.multiplatform.common.model.KmpPlatform
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.data.GamingRepositoryImpl
import com.norrivia.multiplatform.data.gaming.offer.data.PaginatedGamesStreamFlatMapLatest
import com.norrivia.multiplatform.data.gaming.offer.data.mapper.IxvaZoRepositoryMapperImpl
import com.norrivia.multiplatform.data.gaming.offer.data.model.AppDomain
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import com.norrivia.multiplatform.data.gaming.offer.data.source.local.IxvaZoLocalSourceImpl
import com.norrivia.multiplatform.data.gaming.offer.data.source.remote.IxvaZoRemoteSourceImpl
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import com.norrivia.multiplatform.data.gaming.offer.domain.model.WinnersResponse
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.QuaveRaRepositoryImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.mapper.QuaveRaMapperImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaRemoteSourceImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaSseRemoteSourceImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaHistory
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.BaccaratWinnerType
import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import config.ApiConfigRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.jvm.internal.Ref
import java.io.IOException
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testutil.put

class GamingRepositoryTest {
    /**
     * Both are set in setUp, which runs before any test body touches the lazy members below that
     * use them.
     */
    private lateinit var server: LoopbackApiServer
    private lateinit var scope: CoroutineScope
    // Built on first use, after a test has put what the server answers: the live-casino state is
    // requested as soon as its repository exists.
    private val quaveRa by lazy {
        QuaveRaRepositoryImpl(
            QuaveRaRemoteSourceImpl(NetworkLoggingModule.httpClient.value),
            QuaveRaSseRemoteSourceImpl(NetworkLoggingModule.sseHttpClient.value, NetworkLoggingModule.sseParser),
            QuaveRaMapperImpl(),
            scope,
        )
    }
    /**
     * Held as its own member so that a test can wait on the cache directly.
     */
    private val local by lazy { IxvaZoLocalSourceImpl(scope) }
    /**
     * Building the repository also builds quaveRa, so its first use starts the live-casino state
     * request.
     */
    private val repository by lazy {
        GamingRepositoryImpl(
            local,
            IxvaZoRemoteSourceImpl(NetworkLoggingModule.httpClient.value),
            IxvaZoRepositoryMapperImpl(),
            quaveRa,
        )
    }

    @Before
    fun setUp() {
        server = LoopbackApiServer()
        // SupervisorJob keeps one failing child from cancelling the rest; tearDown cancels the
        // whole scope before closing the server.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        ApiConfigRegistry.register(UserAgentApiConfiguration("NorriviaTest/1.0"))
        // Both base urls point at the same server. "ro" is sent as the jurisdiction query value,
        // and "qwak=1" is sent as the Cookie on QWAK requests.
        ApiConfigRegistry.register(
            IxvaZoApiConfiguration(server.baseUrl, KmpPlatform.ANDROID, "ro", server.baseUrl, "qwak=1", AppDomain.CASINO, null)
        )
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    /**
     * kind defaults to generic, and providerId is quoted when given and null otherwise; a live
     * game's providerId is the table id that its stats are matched by.
     */
    private fun game(id: String, kind: String = "generic", providerId: String? = null) =
        """{"kind":"$kind","id":"$id","title":"Game $id","image":"img/$id","logoImage":null,"hasDemo":true,"studio":"Studio",""" +
            """"minStake":0.1,"maxStake":100.0,"hasAnonymousDemo":null,"volatility":3,"rtp":96.5,""" +
            """"providerId":${providerId?.let { "\"$it\"" }},"groups":[{"type":"license","value":"RO"}]}"""

    private fun page(total: Int, vararg ids: String) = """{"totalCount":$total,"items":[${ids.joinToString(",") { game(it) }}]}"""

    @Test
    fun getGamesPagesThroughSearchResultsOnLoadMore() = runBlocking {
        // With a limit of 2 and a total of 3, the first page holds a and b; loadMoreGames then
        // asks for offset 2, the count already loaded, and gets c.
        server.put("/games?offset=0", page(3, "a", "b"))
        server.put("/games?offset=2", page(3, "c"))
        // The channel is unlimited so that the collector never suspends on send.
        val results = Channel<KmpResult<GamesResponse>>(Channel.UNLIMITED)
        val job = launch { repository.getGames("en", "star", Vertical.CASINO, limit = 2).collect { results.send(it) } }
        withTimeout(10_000) {
            val first = results.receive() as KmpResult.Success
            assertEquals(listOf("a", "b"), first.value.games.map { it.gameId })
            repository.loadMoreGames()
            val second = results.receive() as KmpResult.Success
            // The second emission holds both pages joined in order, not only the new one.
            assertEquals(listOf("a", "b", "c"), second.value.games.map { it.gameId })
        }
        // runBlocking waits for its children, so the collecting job is cancelled before the test
        // returns.
        job.cancel()
        val request = server.requests.first { it.path == "/games" }
        assertEquals(mapOf("jurisdiction" to "ro", "locale" to "en", "platform" to "android", "search" to "star",
            "vertical" to "casino", "offset" to "0", "limit" to "2"), request.query)
        assertEquals("2", server.requests.last { it.path == "/games" }.query["offset"])
        assertEquals("NorriviaTest/1.0", request.headers["User-agent"])
    }

    @Test
    fun aFirstPageThatFailsToLoadLeavesThePagedStreamAtItsStart() = runBlocking {
        val offset = Ref.IntRef()
        val hasMore = Ref.BooleanRef().apply { element = true }
        // The third argument throws on every call, so the first page fails. The call still returns
        // within the timeout without emitting, and the offset stays at 0.
        val stream = PaginatedGamesStreamFlatMapLatest(Ref.BooleanRef(), { it }, { throw IOException("offline") }, offset, hasMore, repository, false)
        val emitted = mutableListOf<Any?>()
        withTimeout(10_000) {
            stream(FlowCollector { emitted += it }, IxvaZoQueryParams.Search("en", Vertical.CASINO, 0, 20, null))
        }
        assertEquals(0, offset.element)
        assertEquals(emptyList<Any?>(), emitted)
    }

    @Test
    fun getTestGamesReadsTheTestGamesList() = runBlocking {
        server.put("/games/test", page(1, "t1"))
        // The DICE vertical is sent in lower case as the vertical query value.
        val result = withTimeout(10_000) { repository.getTestGames("en", null, Vertical.DICE).first() } as KmpResult.Success
        assertEquals(listOf("t1"), result.value.games.map { it.gameId })
        assertEquals("dice", server.requests.single { it.path == "/games/test" }.query["vertical"])
    }

    @Test
    fun getGameFetchesOnceThenAnswersFromTheCache() = runBlocking {
        server.put("/games/g1", game("g1"))
        val fetched = withTimeout(10_000) { repository.getGame("g1", "en").first() } as KmpResult.Success<*>
        assertEquals("g1", (fetched.value as Game).gameId)
        // The cache's shared state takes the stored game on the scope's own thread.
        withTimeout(10_000) { local.getGameById("g1").first { it != null } }
        val cached = withTimeout(10_000) { repository.getGame("g1", "en").first() } as KmpResult.Success<*>
        assertEquals(fetched.value, cached.value)
        // The server saw one request for the game, so the second read came from the cache.
        assertEquals(1, server.requests.count { it.path == "/games/g1" })
    }

    @Test
    fun getGameReportsAnErrorAnswerAsFailure() = runBlocking {
        server.put("/games/missing", """{"message":"no such game"}""", status = 404)
        // A 404 with a message body comes back as a Failure value, not as an exception.
        val result = withTimeout(10_000) { repository.getGame("missing", "en").first() }
        assertTrue(result is KmpResult.Failure)
    }

    @Test
    fun getRecentlyPlayedGamesReadsTheUsersGames() = runBlocking {
        server.put("/games/recently-played", page(1, "r1"))
        val result = withTimeout(10_000) { repository.getRecentlyPlayedGames("en", Vertical.CASINO).first() } as KmpResult.Success
        assertEquals(listOf("r1"), result.value.games.map { it.gameId })
    }

    @Test
    fun popularGamesFromQwakSendTheCookieAndUnwrapEnrichedGames() = runBlocking {
        // Each popular item wraps a game with its position, and the result holds just the games.
        server.put("/v1/private/data/popular-games", """{"totalCount":1,"items":[{"position":1,"game":${game("p1")}}]}""")
        val result = withTimeout(10_000) {
            repository.getPopularGames("en", Vertical.CASINO, GamesDataSourceType.QWAK).first()
        } as KmpResult.Success
        assertEquals(listOf("p1"), result.value.games.map { it.gameId })
        val request = server.requests.single { it.path == "/v1/private/data/popular-games" }
        assertEquals("qwak=1", request.headers["Cookie"])
        // AppDomain.CASINO from the configuration is sent as domain=casino.
        assertEquals("casino", request.query["domain"])
    }

    @Test
    fun winnersKeepOnlyCompleteEntries() = runBlocking {
        // w2 has a null maskedUsername, so only w1 is kept.
        server.put("/winners", """{"totalCount":2,"items":[
            {"id":"w1","maskedUsername":"j***","winnings":50.0,"totalBet":1.0,"game":${game("g1")}},
            {"id":"w2","maskedUsername":null,"winnings":5.0,"totalBet":1.0,"game":${game("g2")}}]}""")
        val result = withTimeout(10_000) { repository.getWinners("en").first() } as KmpResult.Success<WinnersResponse>
        assertEquals(listOf("w1"), result.value.winners.map { it.id })
    }

    @Test
    fun sectionsOfTheExperimentComeFromTheExperimentalPath() = runBlocking {
        // s2 has no type and a null context, and it is dropped.
        server.put("/sections/experimental", """{"totalCount":2,"items":[
            {"id":"s1","title":"Top","type":"games.generic","context":{"totalCount":1,"hasMore":false,"gamesPreview":[${game("g1")}],"prisatia":null}},
            {"id":"s2","title":"Unknown","context":null}]}""")
        val result = withTimeout(10_000) {
            // The experiment flag selects /sections/experimental, and the audience is sent in
            // lower case.
            repository.getSections("en", Vertical.CASINO, Audience.ANONYMOUS, isPartOfSectionsExperiment = true).first()
        }
        assertTrue(result.toString(), result is KmpResult.Success<*>)
        val sections = (result as KmpResult.Success<*>).value as Sections
        assertEquals(listOf("s1"), sections.items.map { it.id })
        assertEquals("anonymous", server.requests.single { it.path == "/sections/experimental" }.query["audience"])
        // Games of the sections are cached, so the game is then read without a request.
        withTimeout(10_000) { repository.getGame("g1", "en").first() }
        assertEquals(0, server.requests.count { it.path == "/games/g1" })
    }

    @Test
    fun liveCasinoStatsStartFromTheStateAndApplyStreamedDiffs() = runBlocking {
        // The state lists table t1 as open with 3 players and one baccarat result; the diff stream
        // sends one event in which the same table is closed with 7 players.
        server.put("/api/ro/v2/state", """[{"id":"t1","name":"Baccarat 1","gameType":"baccarat","open":true,"players":3,"historyBaccarat":[{"winner":"PLAYER"}]}]""")
        server.put("/api/ro/v2/diff", "data: [{\"id\":\"t1\",\"name\":\"Baccarat 1\",\"gameType\":\"baccarat\",\"open\":false,\"players\":7}]\n\n", "text/event-stream")
        // The first non-empty list comes from the state, with the winner mapped to
        // BaccaratWinnerType.PLAYER; the next wait holds until the diff has been applied.
        val initial = withTimeout(10_000) { quaveRa.quaveRaStats.first { it.isNotEmpty() } }
        assertEquals(listOf(QuaveRaHistory.Baccarat(BaccaratWinnerType.PLAYER)), initial.single().history)
        val stats = withTimeout(10_000) { quaveRa.quaveRaStats.first { list -> list.any { it.playersCount == 7 } } }
        val table = stats.single()
        assertEquals("t1", table.id)
        assertEquals(false, table.isOpen)
    }

    @Test
    fun liveCasinoSectionsCarryTheirTablesStats() = runBlocking {
        val table = """[{"id":"t1","name":"Baccarat 1","gameType":"baccarat","open":true,"players":3}]"""
        server.put("/api/ro/v2/state", table)
        // The diff repeats the state, so the stats stay at 3 players.
        server.put("/api/ro/v2/diff", "data: $table\n\n", "text/event-stream")
        server.put("/sections?vertical=quavera", """{"totalCount":1,"items":[{"id":"s1","title":"Live","type":"games.generic",""" +
            """"context":{"totalCount":1,"hasMore":false,"gamesPreview":[${game("g1", "live", "t1")}],"prisatia":null}}]}""")
        // Returns the stats of the only game in the only section when that game is a QuaveRa game,
        // and null otherwise or on failure.
        fun stats(result: KmpResult<Sections>) =
            ((result as? KmpResult.Success)?.value?.items?.single()?.context?.games?.single() as? Game.QuaveRa)?.stats
        val result = withTimeout(10_000) {
            // Emissions whose game has no stats yet are skipped until the live table's stats are
            // attached.
            repository.getSections("en", Vertical.LIVE_CASINO, Audience.ANONYMOUS, isPartOfSectionsExperiment = false).first { stats(it) != null }
        }
        // The game's providerId t1 matches the table, which reports 3 players.
        assertEquals(3, stats(result)!!.playersCount)
    }
}
