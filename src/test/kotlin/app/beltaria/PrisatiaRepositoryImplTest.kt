/*
 * Takes PrisatiaRepository from the global Koin graph, so the tests run against the real wiring
 * rather than a hand-built instance. One test reads the first value of an observed feed and
 * expects the requested sections with an empty pot list. The other points remote config at a
 * LoopbackApiServer, keeps a collector running on Dispatchers.IO, and waits until that server sees
 * the feed stream path.
 */
package app.beltaria

import app.api.ApiRemoteConfigConfig
import app.remoteconfig.api.RemoteConfigFetcher
import com.google.gson.JsonObject
import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loopback.LoopbackApiServer
import testutil.idleUntil
import testutil.online
import testutil.putAppConfig
import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedResponseState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import prisatia.PrisatiaRepository

/** The live jackpot feed repository as the started app's graph builds it for the jackpot hub and details. */
@RunWith(RobolectricTestRunner::class)
class PrisatiaRepositoryImplTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun observedSectionsComeWithNoLivePotsUntilTheFeedSendsAny() {
        val repository = GlobalContext.get().get<PrisatiaRepository>()
        // Confirms the graph binds the interface to this implementation before its behaviour is
        // checked.
        assertTrue(repository is PrisatiaRepositoryImpl)

        // The ten-second timeout turns a flow that never emits into a failure instead of a hung
        // test.
        val first = runBlocking { withTimeout(10_000) { repository.observePrisatia("7", listOf("s1", "s2")).first() } }

        // The first value echoes the section ids in their order, with an empty state list because
        // no feed data has arrived.
        assertEquals(JackpotFeedResponse(listOf("s1", "s2"), JackpotFeedResponseState(emptyList())), first)
    }

    @Test
    fun theFeedIsAskedOfTheRemoteConfigsJackpotFeedHost() = LoopbackApiServer().use { server ->
        online()
        // The app's remote config served from loopback, its jackpot feed host (the casino settings' secondaryTitle) there.
        server.putAppConfig("settings", JsonObject().apply { addProperty("secondaryTitle", "${server.baseUrl}/") })
        // runBlocking makes the remote config update finish before collection starts, so the feed
        // host can already be the loopback one.
        runBlocking { GlobalContext.get().get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "en")) }
        // The path ends in 7, the same id passed to observePrisatia below.
        val feed = "/api/com/jackpot-feeds/v1/stream/7"

        // The collector runs on IO so the endless stream stays off the test thread. The returned
        // job is the only handle that stops it.
        val observing = CoroutineScope(Dispatchers.IO).launch {
            GlobalContext.get().get<PrisatiaRepository>().observePrisatia("7", listOf("s1")).collect {}
        }
        try {
            idleUntil { server.requests.any { it.path == feed } }
            // The message lists every path the server saw, to show where requests went if none
            // matched.
            assertTrue(server.requests.map { it.path }.toString(), server.requests.any { it.path == feed })
        } finally {
            // Cancelling in finally stops the collector even when an assertion fails, so it does
            // not outlive the test.
            observing.cancel()
        }
    }
}
