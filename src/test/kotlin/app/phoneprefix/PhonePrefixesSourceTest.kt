/*
 * Checks that the phone prefix source, once the remote config is served from a local HTTP server,
 * gives the bundled prefixes sorted by country name, each with a flag URL built on the host found
 * in the served config.
 */
package app.phoneprefix

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.remoteconfig.api.RemoteConfigFetcher
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer
import java.util.concurrent.TimeUnit
import testutil.online

@RunWith(RobolectricTestRunner::class)
class PhonePrefixesSourceTest {

    @After
    fun tearDown() {
        // Stopping the global Koin graph after each test keeps one test's singletons out of the
        // next, since the graph is started afresh for every run.
        stopKoin()
    }

    @Test
    fun prefixesComeSortedByNameWithFlagsFromTheRemoteConfigBaseUrl() {
        online()
        // The app's own bundled config is read as text so the served config matches it in
        // everything but the host.
        val appConfig = ApplicationProvider.getApplicationContext<Context>().assets.open("remote_config.json").reader().readText()
        // Every request gets status 200 and this config; moving the host to cdn.test lets the flag
        // URL below prove it came from the served config.
        LoopbackHttpServer(200, "application/json", appConfig.replace("http://localhost/", "https://cdn.test/")).use { server ->
            val koin = GlobalContext.get()
            // updateValue suspends, so runBlocking waits until the fetcher holds the server's
            // address before the source is asked.
            runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "sr")) }

            // No user is signed in, so the prefixes are the bundled list.
            val prefixes = koin.get<PhonePrefixesSource>().getPhonePrefixesWithFlags()
                .timeout(10, TimeUnit.SECONDS).blockingFirst()

            assertEquals(listOf("Brazil", "France", "Portugal", "Serbia", "Spain", "United Kingdom"), prefixes.map { it.name })
            val serbia = prefixes.first { it.code == "RS" }
            assertEquals("+381", serbia.prefix)
            assertEquals("https://cdn.test/flags/RS.png", serbia.flagUiState.flagUrl)
        }
    }
}
