package geolocation

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class GeolocationConfigFetcherTest {

    @Test
    fun theGeoLookupAnswersFromTheConfiguredBaseUrl() = runBlocking {
        LoopbackApiServer().use { server ->
            OkHttpClient().newCall(
                Request.Builder().url("${server.baseUrl}/geo")
                    .put("""{"countryCode":"BR"}""".toRequestBody("application/json".toMediaType()))
                    .build(),
            ).execute().close()
            val context = ApplicationProvider.getApplicationContext<Context>()
            val manager = context.getSystemService(ConnectivityManager::class.java)!!
            // The clients refuse requests while the active network has no internet.
            val internet = ShadowNetworkCapabilities.newInstance()
            shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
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
                fetcher.updateValue(GeolocationConfig(baseUrl = "${server.baseUrl}/", allowedCountryCodes = listOf("BR")))
            }
            val response = withTimeout(10_000) { fetcher.fetchGeolocation() }
            following.cancel()

            assertEquals("BR", response.countryCode)
        }
    }
}
