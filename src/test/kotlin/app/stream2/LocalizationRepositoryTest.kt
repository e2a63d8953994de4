package app.stream2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.common.BuildTypeConfig
import app.common.CountryConfig
import app.integration.NetworkClients
import app.integration.UserAgentConfig
import com.google.gson.Gson
import com.norrivia.core.language.LanguageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localization3.LocalizationConfig
import loopback.LoopbackApiServer
import network.metrics.NetworkClientMetricsInterceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalizationRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun stringsOfAnAppTypeAndLanguageComeFromTheConfiguredHost() = runBlocking {
        LoopbackApiServer().use { server ->
            val path = "/localization/examplebrand/native-apps/games/android/pl.json"
            val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.outputStream.use { it.write("""{"label_ok":"OK","label_cancel":"Anuluj"}""".toByteArray()) }
            check(connection.responseCode == 204)

            val repository = LocalizationRepository(clients(), Gson())
            val configuring = launch(Dispatchers.IO) {
                repository.loadLocalization(LocalizationConfig(LanguageType.POLISH, "${server.baseUrl}/", "games"))
            }
            val strings = withTimeout(10_000) { repository.loadLocalization("games", "pl") }
            configuring.cancel()

            assertEquals(mapOf("label_ok" to "OK", "label_cancel" to "Anuluj"), strings)
            assertEquals(path, server.requests.single().path)
        }
    }

    private fun clients(): NetworkClients {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val country = Proxy.newProxyInstance(CountryConfig::class.java.classLoader, arrayOf(CountryConfig::class.java)) { _, _, _ -> "games" } as CountryConfig
        return NetworkClients(context, connectivity, BuildTypeConfig(), NetworkClientMetricsInterceptor(), UserAgentConfig(country))
    }
}
