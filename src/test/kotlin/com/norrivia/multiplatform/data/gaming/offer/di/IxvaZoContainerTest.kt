/*
 * Verifies that the gaming container taken from the running Koin graph sends game lookups to the
 * API it is configured with. Robolectric starts the Android application, whose graph supplies the
 * container. The test points the container at a loopback server, fetches one game through its
 * repository, and checks both the mapped name and the number of requests. tearDown stops Koin
 * after each test so that the next one can start a fresh graph.
 */
package com.norrivia.multiplatform.data.gaming.offer.di

import com.norrivia.multiplatform.common.model.KmpPlatform
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.AppDomain
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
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
class IxvaZoContainerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun startedContainerWiresTheGamingRepositoryToTheConfiguredApi() = runBlocking {
        // use closes the server even when an assertion throws.
        LoopbackApiServer().use { server ->
            server.put(
                "/games/g1",
                """{"kind":"generic","id":"g1","title":"Game g1","image":"img/g1","logoImage":null,"hasDemo":true,"studio":"Studio",""" +
                    """"minStake":0.1,"maxStake":100.0,"hasAnonymousDemo":null,"volatility":3,"rtp":96.5,"providerId":null,"groups":[]}""",
            )
            ApiConfigRegistry.register(UserAgentApiConfiguration("NorriviaTest/1.0"))
            // The container of GamesApplication's graph, configured as the app's config updates do.
            val container = GlobalContext.get().get<IxvaZoContainer>()
            // The configuration is applied after the container is obtained and before its
            // repository is used. Both URL arguments are the loopback base URL, so the lookup
            // reaches the stub.
            container.updateApiConfiguration(
                IxvaZoApiConfiguration(server.baseUrl, KmpPlatform.ANDROID, "ro", server.baseUrl, null, AppDomain.CASINO, null)
            )

            // Only the first emission of getGame is taken. A non-Success result makes the cast
            // throw.
            val result = withTimeout(10_000) { container.gamingRepository.getGame("g1", "en").first() } as KmpResult.Success<*>

            // The JSON title "Game g1" surfaces as the domain Game's name.
            assertEquals("Game g1", (result.value as Game).name)
            // Exactly one request to the game path shows that the lookup fetched once.
            assertEquals(1, server.requests.count { it.path == "/games/g1" })
        }
    }
}
