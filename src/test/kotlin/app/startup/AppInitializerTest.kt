/*
 * Checks that AppInitializer, on resume, takes its geolocation settings from the dynamic config it
 * observes. The test supplies a config whose base URL is a loopback server. After onResume, the
 * geolocation fetcher held by the initializer must ask that server and return the country it
 * answers with.
 */
package app.startup

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.geolocation.GeolocationConfig
import config.ConfigProvider
import geolocation.GeolocationConfigFetcher
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer
import testutil.online

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun onResumeTheGeolocationLookupGoesToTheServerOfTheDynamicConfig() {
        // The loopback server answers each request with status 200 and this JSON body, and use()
        // shuts it down afterwards.
        LoopbackHttpServer(200, "application/json", """{"countryCode":"RS"}""").use { server ->
            online()
            // The remote config's geolocation settings (config.ConfigProvider has no implementation in the sources yet).
            val config = GeolocationConfig(isGeoBlockingAvailable = true, baseUrl = server.baseUrl, allowedCountryCodes = listOf("RS"))
            val initializer = AppInitializer(object : ConfigProvider {
                override fun observeDynamicConfig() = flowOf(config)
            })

            // The initializer is resumed with a real, fully set-up FragmentActivity.
            initializer.onResume(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())

            // The fetcher is the started graph's (resolved by the initializer on the first config).
            val fetcher = initializer.geolocationConfigFetcher.value as GeolocationConfigFetcher
            // The fetch runs on another thread while this thread keeps draining the main looper,
            // so any work the fetch posts to the main thread can run.
            val answer = CompletableFuture.supplyAsync { runBlocking { fetcher.fetchGeolocation() } }
            // The wait is capped at 20 seconds; after that, get() below blocks until the fetch
            // completes or fails.
            val deadline = System.currentTimeMillis() + 20_000
            while (!answer.isDone && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals("RS", answer.get().countryCode)
            // Exactly one request reaches the server: a GET to /geo under the configured base URL.
            assertEquals("GET /geo HTTP/1.1", server.received.single().requestLine)
        }
    }
}
