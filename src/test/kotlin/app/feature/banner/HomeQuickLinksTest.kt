package app.feature.banner

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.coroutine.BannerRemoteSourceImpl
import app.coroutines.BannerRepository
import banner.BannerConfig
import banner.BannerConfigProvider
import com.norrivia.banner.domain.model.BannerLocation
import com.norrivia.core.model.CountryType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testhosts.LoopbackHttpServer
import ui.QuickLinkConfig

/** GetHomeQuickLinksUseCase is the first commit's BannerUseCaseDependencies. */
@RunWith(RobolectricTestRunner::class)
class HomeQuickLinksTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun homeQuickLinksAreTheLocationsBannersThatTheirFlagsLetThrough() = runBlocking {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val body = """{"banners":[{"id":"b-1","variant":"PRIMARY","title":"Welcome","users":["LOGGED_OUT"]},{"id":"b-2"}]}"""
        LoopbackHttpServer(200, "application/json", body).use { server ->
            val koin = GlobalContext.get()
            val repository = koin.get<BannerRepository>()
            (repository.remoteSource as BannerRemoteSourceImpl)
                .updateValue(BannerConfig(server.baseUrl, "com", isRafEnabled = false, appType = CountryType.DOTCOM))
            // The quick-links config comes from the remote config, which the start does not fetch yet; it only reruns the use case.
            val configs = object : BannerConfigProvider {
                override fun observeConfig() = flowOf(QuickLinkConfig())
            }

            val links = withTimeout(10_000) {
                BannerUseCaseDependencies(repository, configs, koin.get())(BannerLocation.GAMES_HOME).first()
            }

            // A banner without a variant is dropped; the rest pass their (unset, so visible) flags.
            assertEquals(listOf("b-1"), links.map { it.id })
            assertEquals("Welcome", links[0].title)
            assertEquals("GET /banners?target=com&platform=android&location=gamesV2 HTTP/1.1", server.received.single().requestLine)
        }
    }
}
