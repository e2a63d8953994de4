/*
 * End-to-end check of the network metrics path inside the app's Koin graph on Robolectric. A
 * loopback server serves the remote config, the metrics config and a games endpoint, and the
 * monitoring flag is switched on before the metrics view model is started and resumed. Requests
 * through the app's cached client are recorded by its metrics interceptor. A pause then makes the
 * view model POST the collected metrics with a meta header and the app's User-Agent.
 */
package network.metrics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.integration.NetworkClients
import app.remoteconfig.api.RemoteConfigFetcher
import app.integration.UserAgentConfig
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import loopback.LoopbackApiServer
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil
import testutil.flags
import testutil.online
import testutil.put
import testutil.putAppConfig

@RunWith(RobolectricTestRunner::class)
class NetworkClientMetricsViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun withMonitoringOnTheAppsResponsesReachTheMetricsServerWhenTheAppPauses() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        online()
        LoopbackApiServer().use { server ->
            // The app's remote config (its bundled one) served from loopback, with the metrics server on loopback too.
            server.putAppConfig("clientMetrics", JsonObject().apply { addProperty("baseUrl", "${server.baseUrl}/metrics/") })
            // The push interval is one hour, longer than the test runs, so only the pause can
            // trigger a send. Both metrics whitelist the loopback host with the value 7 that later
            // appears in the sent row.
            server.put(
                "/metrics/config",
                """{"push_interval_ms":3600000,"metrics":[
                    {"id":1,"type":"duration","name":"http_duration","buckets_ms":[100,1000],"whitelist_hosts":{"127.0.0.1":7}},
                    {"id":2,"type":"size","name":"http_size","buckets_bytes":[1000],"whitelist_hosts":{"127.0.0.1":7}}]}""",
            )
            server.put("/games", """{"games":[]}""")
            val koin = GlobalContext.get()
            // The flags override is loaded into the running graph so monitoring is on before the
            // view model is fetched.
            koin.loadModules(listOf(module { single { flags(mapOf("monitoring.network-metrics" to true)) } }))
            // Pointing the remote config at the loopback server lets the app pick up the
            // clientMetrics baseUrl put above.
            runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "ro")) }

            // The metrics view model of GamesApplication's graph, started and resumed as the process lifecycle does.
            val viewModel = koin.get<NetworkClientMetricsViewModel>()
            viewModel.handleStart()
            viewModel.handleResume()
            // The app's cached client carries the metrics interceptor.
            val client = runBlocking { koin.get<NetworkClients>().cachedClient.first() }
            fun instrumented() = server.requests.filter { it.method == "POST" && it.path == "/metrics/instrument" }
            // Each pass makes a games call and pauses and resumes the view model again, until a
            // POST to the instrument path has been seen.
            idleUntil {
                client.newCall(Request.Builder().url("${server.baseUrl}/games").build()).execute().close()
                // No tick comes within the hour: the pause sends what was collected.
                viewModel.handlePause()
                viewModel.handleResume()
                instrumented().isNotEmpty()
            }

            val sent = instrumented().first()
            // The sent body must hold a row with method, the host's value 7, the path and the
            // status as a quoted string.
            assertTrue(sent.body, sent.body.contains("\"GET\",7,\"/games\",\"200\""))
            val meta = sent.headers["client-metrics-meta"].orEmpty()
            assertTrue(meta, meta.startsWith("android/${context.packageName}/"))
            // The metrics container's requests carry the app's User-Agent, registered at the start.
            assertEquals(koin.get<UserAgentConfig>().userAgent, sent.headers["User-Agent"])
        }
    }
}
