/*
 * Tests the live-table statistics of the QuaveRa repository taken from the started Koin graph,
 * against a loopback server with a state endpoint and an event-stream diff endpoint. Each test
 * first configures the gaming container with the server's base URL and then takes the repository
 * from it. The first test checks that refreshQuaveRaStats fetches the state again, so that the
 * stats flow carries the new player count. The second test checks that a refresh still loads the
 * tables after the first state request fails. Both tests read the flow with predicates because it
 * can still hold an earlier list when it is collected.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera

import com.norrivia.multiplatform.common.model.KmpPlatform
import com.norrivia.multiplatform.data.gaming.offer.data.model.AppDomain
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.QuaveRaRepository
import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import config.ApiConfigRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testutil.put

@RunWith(RobolectricTestRunner::class)
class QuaveRaRepositoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds a one-element JSON array for table t1 with the given player count. Only that count
     * differs between responses, so the assertions can tell the first load from the refreshed one.
     */
    private fun table(players: Int) =
        """[{"id":"t1","name":"Baccarat 1","gameType":"baccarat","open":true,"players":$players}]"""

    @Test
    fun refreshReloadsTheLiveTablesFromTheStateServer() = runBlocking {
        LoopbackApiServer().use { server ->
            server.put("/api/ro/v2/state", table(3))
            // The diff stream sends only an SSE comment line (starting with a colon) followed by a
            // blank line, so it carries no events during the test.
            server.put("/api/ro/v2/diff", ": idle\n\n", "text/event-stream")
            ApiConfigRegistry.register(UserAgentApiConfiguration("NorriviaTest/1.0"))
            // The started graph's gaming-offer container, configured as the app's config updates do.
            val container = GlobalContext.get().get<IxvaZoContainer>()
            container.updateApiConfiguration(
                IxvaZoApiConfiguration(server.baseUrl, KmpPlatform.ANDROID, "ro", server.baseUrl, null, AppDomain.CASINO, null)
            )
            val repository = container.quaveRaRepository.value as QuaveRaRepository

            // Waits past any empty list for the first loaded one, which holds the 3 players from
            // the first stub.
            val initial = withTimeout(10_000) { repository.quaveRaStats.first { it.isNotEmpty() } }
            assertEquals(3, initial.single().playersCount)

            // Putting a new body on the same path changes the answer, so the next state request
            // returns 9 players.
            server.put("/api/ro/v2/state", table(9))
            withTimeout(10_000) { repository.refreshQuaveRaStats() }
            // The predicate waits for the 9-player list, since the flow may still hold the
            // 3-player list when it is collected.
            val refreshed = withTimeout(10_000) { repository.quaveRaStats.first { list -> list.any { it.playersCount == 9 } } }

            assertEquals("t1", refreshed.single().id)
            // Two state requests were made: the first load and the refresh.
            assertEquals(2, server.requests.count { it.path == "/api/ro/v2/state" })
        }
    }

    @Test
    fun refreshLoadsTheLiveTablesAfterAFailedFirstLoad() = runBlocking {
        LoopbackApiServer().use { server ->
            server.put("/api/ro/v2/state", """{"message":"unavailable"}""", status = 503)
            server.put("/api/ro/v2/diff", ": idle\n\n", "text/event-stream")
            ApiConfigRegistry.register(UserAgentApiConfiguration("NorriviaTest/1.0"))
            val container = GlobalContext.get().get<IxvaZoContainer>()
            container.updateApiConfiguration(
                IxvaZoApiConfiguration(server.baseUrl, KmpPlatform.ANDROID, "ro", server.baseUrl, null, AppDomain.CASINO, null)
            )
            val repository = container.quaveRaRepository.value as QuaveRaRepository
            // After the failed load, the first value the flow yields is an empty list, not an
            // error.
            assertEquals(emptyList<Any>(), withTimeout(10_000) { repository.quaveRaStats.first() })

            server.put("/api/ro/v2/state", table(9))
            withTimeout(10_000) { repository.refreshQuaveRaStats() }
            // isNotEmpty is enough here, because the only list with a table is the one loaded by
            // the refresh.
            val refreshed = withTimeout(10_000) { repository.quaveRaStats.first { it.isNotEmpty() } }

            assertEquals(9, refreshed.single().playersCount)
        }
    }
}
