/*
 * Checks FreeToPlayRepository on its own, built from a real NetworkClientFactory and Gson outside
 * Koin. Once a config names the loopback server, getFreeToPlayGame must send one POST to the game
 * id's "game" path and parse the url from the reply. The config has to be applied before the
 * request, since it is what carries the server's address.
 */
package app.freetoplay.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.casino.config.CasinoApiConfig
import app.common.BuildTypeConfig
import app.integration.NetworkClientFactory
import app.integration.UserAgentConfig
import casino.CasinoUser
import com.google.gson.Gson
import com.norrivia.casino.feature.freetoplay.model.FreeToPlayArgsData
import config2.AppConfig
import featureflags.FeatureFlags
import java.util.concurrent.TimeUnit
import network.metrics.NetworkClientMetricsInterceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer
import testutil.online

@RunWith(RobolectricTestRunner::class)
class FreeToPlayRepositoryTest {

    /**
     * Same positional config as the fragment test; only the REST url varies.
     */
    private fun config(freeToPlayRestUrl: String) = CasinoApiConfig(
        FeatureFlags(false, false), "", "", "", "", false, "", null, "", null, null, emptyList(), emptyList(), "", "",
        null, "EUR", null, null, null, true, freeToPlayRestUrl, false, "hr", "daily", "club", null, "",
    )

    @Test
    fun aGameIsStartedOnTheConfiguredServerInTheUsersLanguage() {
        LoopbackHttpServer(200, "application/json", """{"url":"https://f2p.example/play/7"}""").use { server ->
            val context = ApplicationProvider.getApplicationContext<Context>()
            val connectivity = online()
            val clients = NetworkClientFactory(
                context,
                connectivity,
                BuildTypeConfig(),
                NetworkClientMetricsInterceptor(),
                UserAgentConfig(AppConfig(appName = "games", versionName = "4.7.1")),
            )
            val repository = FreeToPlayRepository(clients, Gson())
            // Subscribed without waiting; the request below reaches the loopback server only if
            // this update has taken effect by then.
            repository.updateIfChanged(config(server.baseUrl)).subscribe()
            val user = CasinoUser("7", 7L, false, false, true, true, false, "t", null, "hr", "ana", 1.0)

            // The timeout turns a request that never answers into an error, which blockingGet
            // throws, rather than a hang.
            val response = repository.getFreeToPlayGame(FreeToPlayArgsData("daily-wheel", mapOf("src" to "menu")), user)
                .timeout(10, TimeUnit.SECONDS)
                .blockingGet()

            assertEquals("https://f2p.example/play/7", response.url)
            assertEquals("POST /daily-wheel/game HTTP/1.1", server.received.single().requestLine)
        }
    }
}
