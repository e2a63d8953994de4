/*
 * Checks that GeolocationConfigFetcher, built on NetworkClients, sends its geo lookup to the base
 * URL of the config it is given. updateValue keeps running while it follows the client stream. It
 * therefore runs in a separate coroutine, which is cancelled once the lookup has answered.
 */
package geolocation

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.common.BuildTypeConfig
import app.geolocation.GeolocationConfig
import app.integration.NetworkClients
import app.integration.UserAgentConfig
import com.google.gson.Gson
import config2.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import loopback.LoopbackApiServer
import network.metrics.NetworkClientMetricsInterceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.online
import testutil.put

@RunWith(RobolectricTestRunner::class)
class GeolocationConfigFetcherTest {

    @Test
    fun theGeoLookupAnswersFromTheConfiguredBaseUrl() = runBlocking {
        LoopbackApiServer().use { server ->
            server.put("/geo", """{"countryCode":"BR"}""")
            val context = ApplicationProvider.getApplicationContext<Context>()
            val manager = online()
            val clients = NetworkClients(
                context,
                manager,
                BuildTypeConfig(),
                NetworkClientMetricsInterceptor(),
                UserAgentConfig(AppConfig(appName = "games", versionName = "4.7.1")),
            )
            val fetcher = GeolocationConfigFetcher(clients, Gson())

            // The fetcher follows the client stream for as long as the config stands.
            val following = launch(Dispatchers.IO) {
                // The trailing slash makes the base URL end in a directory, so the relative lookup
                // path is appended to it.
                fetcher.updateValue(GeolocationConfig(baseUrl = "${server.baseUrl}/", allowedCountryCodes = listOf("BR")))
            }
            // The timeout bounds the wait, so the test fails instead of hanging if no answer
            // arrives.
            val response = withTimeout(10_000) { fetcher.fetchGeolocation() }
            // Cancelling stops the follower so runBlocking can return, because runBlocking waits
            // for all of its child coroutines.
            following.cancel()

            assertEquals("BR", response.countryCode)
        }
    }
}
