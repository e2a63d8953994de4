package app.balance

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import banner.BannerConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import com.norrivia.quicklink.data.model.ApiQuickLinks
import loopback.LoopbackApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import testutil.idleUntil
import testutil.online
import testutil.put
import quicklink.QuickLinksRepository
import ui.QuickLinkConfig

@RunWith(RobolectricTestRunner::class)
class BalanceViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun onResumeTheQuickLinkConfigReachesTheQuickLinksRepository() {
        // Offline, so the quick-links call stops at the client's connection check, which names the request it got.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val configs = object : BannerConfigProvider {
            override fun observeConfig() = flowOf(QuickLinkConfig())
        }

        BalanceViewModel(configs).handleResume()
        val repository = GlobalContext.get().get<QuickLinksRepository>()
        val fetch = CoroutineScope(Dispatchers.IO).async { repository.fetchQuickLinksForLocation("home") }
        // The repository builds its API on the main thread, as the view model's scope runs there.
        val deadline = System.currentTimeMillis() + 10_000
        while (!fetch.isCompleted && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        fetch.cancel()

        val error = runCatching { runBlocking { fetch.await() } }.exceptionOrNull()
        assertEquals(
            "No network connection for https://content.example/cached/quick-links?target=com&platform=android&location=home",
            error?.message,
        )
    }

    @Test
    fun onResumeTheQuickLinksOfALocationComeFromTheConfiguredHost() {
        online()
        LoopbackApiServer().use { server ->
            server.put("/quick-links?location=home", "{}")
            val configs = object : BannerConfigProvider {
                override fun observeConfig() = flowOf(QuickLinkConfig("${server.baseUrl}/"))
            }

            BalanceViewModel(configs).handleResume()
            val repository = GlobalContext.get().get<QuickLinksRepository>()
            val fetch = CoroutineScope(Dispatchers.IO).async { repository.fetchQuickLinksForLocation("home") }
            idleUntil { fetch.isCompleted }
            fetch.cancel()

            assertTrue(runBlocking { fetch.await() } is ApiQuickLinks)
            assertEquals(mapOf("target" to "com", "platform" to "android", "location" to "home"), server.requests.single().query)
        }
    }
}
