/*
 * Checks how BaseUrlProvider reacts to resumes. A loopback server serves a config whose baseUrl
 * points at a "next/" path on the same server. The first fetch goes through RemoteConfigFetcher,
 * and a collector keeps the repository's config state live. The first handleResume must send no
 * request, while the second must refresh from the config's own base URL with a locale parameter.
 */
package app.coroutines.internal

import android.os.Looper
import app.api.ApiRemoteConfigConfig
import app.remoteconfig.api.RemoteConfigFetcher
import app.remoteconfig.task.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer
import testutil.idleUntil
import testutil.online

@RunWith(RobolectricTestRunner::class)
class BaseUrlProviderTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachResumeHandsOnTheConfigsBaseUrlAndFromTheSecondOnRefreshes() {
        online()
        lateinit var server: LoopbackHttpServer
        // The served config names its own next base URL, under "next/" on the same server.
        server = LoopbackHttpServer(200, "application/json", "") {
            """{"configString":"{\"baseUrl\":\"${server.baseUrl}next/\"}","baseUrl":"${server.baseUrl}next/"}"""
        }
        server.use {
            val koin = GlobalContext.get()
            val repository = koin.get<RemoteConfigRepository>()
            // The first config comes from the address the app was started with; a config observer keeps it loaded.
            runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "sr")) }
            // Collecting on Dispatchers.IO keeps configState active until the second request has
            // been seen.
            val observer = CoroutineScope(Dispatchers.IO).launch { repository.configState.collect {} }
            idleUntil { repository.getConfig() != null }
            val provider = koin.get<BaseUrlProvider>()

            provider.handleResume()
            // The first resume only hands on the address: no second fetch.
            repeat(50) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(1, server.received.size)

            provider.handleResume()
            idleUntil { server.received.size > 1 }
            observer.cancel()

            val refresh = server.received[1].requestLine
            // The refresh goes to the "next/" base URL taken from the served config, not to the
            // address the app started with.
            assertTrue(refresh, refresh.startsWith("GET /next/cached-example/app-config?"))
            assertTrue(refresh, refresh.contains("&locale="))
        }
    }
}
