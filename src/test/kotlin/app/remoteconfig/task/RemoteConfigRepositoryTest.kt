/*
 * Runs RemoteConfigRepository.loadConfig through the application's Koin graph against a loopback
 * HTTP server that answers with a JSON config. It checks the parsed configString, the exact
 * request line the fetcher sent, and that the same config was written to FileSource. The fetcher
 * is pointed at the loopback server before the repository is used.
 */
package app.remoteconfig.task

import app.api.ApiRemoteConfigConfig
import app.remoteconfig.api.RemoteConfigFetcher
import app.remoteconfig.source.FileSource
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer
import testutil.online

@RunWith(RobolectricTestRunner::class)
class RemoteConfigRepositoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun loadConfigFetchesTheAppConfigFromTheConfigServerAndSavesIt() = runBlocking {
        online()
        LoopbackHttpServer(200, "application/json", """{"configString":"{\"theme\":\"dark\"}","baseUrl":"https://next/"}""").use { server ->
            // The repository and fetcher of GamesApplication's graph; BaseUrlProvider hands the fetcher its base URL.
            val koin = GlobalContext.get()
            // The "sr" passed here is what appears as locale=sr in the request line checked below.
            koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "sr"))

            // A fetch that hangs fails the test after ten seconds instead of blocking it.
            val config = withTimeout(10_000) { koin.get<RemoteConfigRepository>().loadConfig() }

            assertEquals("{\"theme\":\"dark\"}", config.configString)
            assertEquals(
                "GET /cached-example/app-config?country=com&environment=prod&platform=android&locale=sr&clientSourceType=android_g HTTP/1.1",
                server.received.single().requestLine,
            )
            assertEquals(config, koin.get<FileSource>().readConfig())
        }
    }
}
