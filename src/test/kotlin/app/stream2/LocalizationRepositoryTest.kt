/*
 * Checks that LocalizationRepository fetches an app type's strings for a language from the host
 * set by its configuration. One coroutine applies the configuration with the loopback base URL,
 * while the test waits for the keyed load. The test then checks the returned map and that exactly
 * one request went to the expected path.
 */
package app.stream2

import android.content.Context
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
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import testutil.online
import testutil.put

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalizationRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun stringsOfAnAppTypeAndLanguageComeFromTheConfiguredHost() = runBlocking {
        LoopbackApiServer().use { server ->
            val path = "/localization/examplebrand/native-apps/games/android/pl.json"
            // The strings are served at the path built from app type "games" and language code
            // "pl".
            server.put(path, """{"label_ok":"OK","label_cancel":"Anuluj"}""")

            val repository = LocalizationRepository(clients(), Gson())
            // The configuring load runs on the IO dispatcher and is cancelled once the strings
            // arrive.
            val configuring = launch(Dispatchers.IO) {
                repository.loadLocalization(LocalizationConfig(LanguageType.POLISH, "${server.baseUrl}/", "games"))
            }
            // This load waits up to ten seconds for the host set by the configuring call.
            val strings = withTimeout(10_000) { repository.loadLocalization("games", "pl") }
            configuring.cancel()

            assertEquals(mapOf("label_ok" to "OK", "label_cancel" to "Anuluj"), strings)
            assertEquals(path, server.requests.single().path)
        }
    }

    private fun clients(): NetworkClients {
        val connectivity = online()
        // A dynamic proxy stands in for CountryConfig; every method called on it returns the
        // string "games".
        val country = Proxy.newProxyInstance(CountryConfig::class.java.classLoader, arrayOf(CountryConfig::class.java)) { _, _, _ -> "games" } as CountryConfig
        return NetworkClients(context, connectivity, BuildTypeConfig(), NetworkClientMetricsInterceptor(), UserAgentConfig(country))
    }
}
