/*
 * Starts a loopback HTTP server that answers with one JSON page. The user-data config is repointed
 * at that server with "SID" as the session cookie name, and a login with session "sess-1" is
 * pushed into the user repository. getBetsHistory is then called through the graph. The test
 * checks the parsed page and the one raw request: its request line with query and client source
 * type, and its cookie header.
 */
package history

import app.consent.UserManager
import app.consent.UserRepository
import app.featureflags3.UserDataConfigProvider
import app.user.session.UserSessionData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer
import testutil.online

/** Bets/game/transaction history API: GameHistoryService from the started graph, on a loopback user server. */
@RunWith(RobolectricTestRunner::class)
class GameHistoryServiceTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aBetsHistoryPageIsAskedWithTheUsersSessionCookie() = runBlocking {
        // use closes the server when the block ends, whether the assertions pass or throw.
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":[{"transactionId":"t1","transactionName":"Bet","diff":-5.0}]}""").use { server ->
            val koin = GlobalContext.get()
            online()
            // The app's user-server settings, with the user server on loopback.
            val config = koin.get<UserDataConfigProvider>().configFlow.first().copy(userApiEndpoint = server.baseUrl, sessionIdName = "SID")
            // Replaces the provider with one whose flow emits only the copied config, so the
            // service reads the loopback endpoint and the "SID" cookie name.
            loadKoinModules(module { single<UserDataConfigProvider> { object : UserDataConfigProvider { override val configFlow = flowOf(config) } } })
            (koin.get<UserManager>() as UserRepository).loginEvents.onNext(UserSessionData(7L, "ana", null, "sess-1", null, null, null, null, "t"))

            // Bounded to 10 s so that a request that never completes fails the test instead of
            // blocking it.
            val page = withTimeout(10_000) { koin.get<GameHistoryService>().getBetsHistory(0, 20) }

            // single() also proves that the page parsed to exactly one entry.
            assertEquals("t1", page.data!!.single().transactionId)
            // single() fails if the call sent anything other than exactly one request.
            val request = server.received.single()
            // The client source type (the brand's Android key) rides along on every request.
            assertEquals("GET /api/v1/getBetsHistory?start=0&limit=20&clientSourceType=android_g HTTP/1.1", request.requestLine)
            // The cookie is sessionIdName=sessionId: "SID" from the config and "sess-1" from the
            // login event.
            assertEquals("SID=sess-1", request.headers["cookie"])
        }
    }
}
