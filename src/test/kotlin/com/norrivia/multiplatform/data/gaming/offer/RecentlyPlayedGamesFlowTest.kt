/*
 * Checks that collecting the recently-played games from the gaming repository both returns the
 * games served by the API and stores them in the local source. The test registers the user-agent
 * and gaming configurations globally and stubs the endpoint on a loopback server. It then builds
 * the repository by hand from a local source, a remote source, a mapper and a QuaveRa repository
 * that share one coroutine scope. It takes only the first result of the flow, then reads the game
 * back from the local source and inspects the request the server recorded. The scope is cancelled
 * and the server closed in a finally block, whether or not the assertions pass.
 */
package com.norrivia.multiplatform.data.gaming.offer

import app.network.logging.NetworkLoggingModule
import com.norrivia.multiplatform.common.model.KmpPlatform
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.data.GamingRepositoryImpl
import com.norrivia.multiplatform.data.gaming.offer.data.emitRecentlyPlayedGames
import com.norrivia.multiplatform.data.gaming.offer.data.mapper.IxvaZoRepositoryMapperImpl
import com.norrivia.multiplatform.data.gaming.offer.data.model.AppDomain
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.data.source.local.IxvaZoLocalSourceImpl
import com.norrivia.multiplatform.data.gaming.offer.data.source.remote.IxvaZoRemoteSourceImpl
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.QuaveRaRepositoryImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.mapper.QuaveRaMapperImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaRemoteSourceImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaSseRemoteSourceImpl
import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import config.ApiConfigRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import loopback.LoopbackApiServer
import org.junit.Assert.assertEquals
import org.junit.Test
import testutil.put

class RecentlyPlayedGamesFlowTest {

    @Test
    fun recentlyPlayedStreamCachesTheGamesItEmits() = runBlocking {
        val server = LoopbackApiServer()
        // SupervisorJob keeps a failing child coroutine, launched by the local source or the
        // QuaveRa repository, from cancelling its siblings. Dispatchers.IO runs that work off the
        // runBlocking thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        ApiConfigRegistry.register(UserAgentApiConfiguration("NorriviaTest/1.0"))
        // Both URL arguments are the loopback server's base URL, so the remote call made while the
        // flow is collected is answered by the stub below.
        ApiConfigRegistry.register(
            IxvaZoApiConfiguration(server.baseUrl, KmpPlatform.ANDROID, "ro", server.baseUrl, "qwak=1", AppDomain.CASINO, null)
        )
        // One game in the API's JSON shape. Its id r1 is what the assertions look for, both in the
        // mapped result and in the local cache.
        val game = """{"kind":"generic","id":"r1","title":"Game r1","image":"img/r1","logoImage":null,"hasDemo":true,""" +
            """"studio":"Studio","minStake":0.1,"maxStake":100.0,"hasAnonymousDemo":null,"volatility":3,"rtp":96.5,""" +
            """"providerId":null,"groups":[{"type":"license","value":"RO"}]}"""
        // A one-item page whose totalCount of 1 matches the single item.
        server.put("/games/recently-played", """{"totalCount":1,"items":[$game]}""")
        // Kept in its own variable so the test can query the cache directly after the flow has
        // run, not only through the repository.
        val local = IxvaZoLocalSourceImpl(scope)
        val repository = GamingRepositoryImpl(
            local,
            IxvaZoRemoteSourceImpl(NetworkLoggingModule.httpClient.value),
            IxvaZoRepositoryMapperImpl(),
            QuaveRaRepositoryImpl(
                QuaveRaRemoteSourceImpl(NetworkLoggingModule.httpClient.value),
                QuaveRaSseRemoteSourceImpl(NetworkLoggingModule.sseHttpClient.value, NetworkLoggingModule.sseParser),
                QuaveRaMapperImpl(),
                scope,
            ),
        )
        try {
            // Every wait is bounded at 10 000 ms, so an emission that never comes fails the test
            // instead of hanging it.
            val result = withTimeout(10_000) {
                // emitRecentlyPlayedGames takes the FlowCollector as its first argument, so
                // wrapping it in flow {} and calling first() collects just its first emission and
                // then cancels the block. If that emission is not a Success, the cast throws.
                flow { repository.emitRecentlyPlayedGames(this, "en", Vertical.CASINO, 0, 20) }.first()
            } as KmpResult.Success<GamesResponse>
            assertEquals(listOf("r1"), result.value.games.map { it.gameId })
            // Each response's games go to the local cache, so the game is then known without a request.
            assertEquals("r1", withTimeout(10_000) { local.getGameById("r1").first { it != null } }!!.gameId)
            // single fails unless the endpoint was requested exactly once. The offset query value
            // matches the 0 passed to emitRecentlyPlayedGames.
            assertEquals("0", server.requests.single { it.path == "/games/recently-played" }.query["offset"])
        } finally {
            // The scope is cancelled first, so coroutines still running in it stop before the
            // server they call is closed.
            scope.cancel()
            server.close()
        }
    }
}
