package app.feature.banner

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.coroutine.BannerRemoteSourceImpl
import app.coroutines.BannerRepository
import banner.BannerConfig
import banner.BannerConfigProvider
import banner.BannerMapper
import com.google.gson.Gson
import com.norrivia.banner.domain.model.BannerLocation
import com.norrivia.core.model.CountryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import loopback.LoopbackApiServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ui.QuickLinkConfig
import testutil.flags

/** The home quick links (jobs.md: GetHomeQuickLinksUseCase, the first commit's BannerUseCaseDependencies) from the banner API. */
@RunWith(RobolectricTestRunner::class)
class HomeQuickLinksTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aLocationsQuickLinksAreItsApiBannersWhileTheirFlagAllowsThem() = runBlocking {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        LoopbackApiServer().use { server ->
            val banners = """{"banners":[{"id":"b1","variant":"PRIMARY","title":"Welcome"},{"variant":"SECONDARY"},{"id":"b3"}]}"""
            OkHttpClient().newCall(
                Request.Builder().url("${server.baseUrl}/banners?location=gamesV2")
                    .put(banners.toRequestBody("application/json".toMediaType())).build()
            ).execute().close()
            // The banner source as the app's start builds its clients; its API follows the banner config.
            val remote = BannerRemoteSourceImpl(GlobalContext.get().get(), Gson())
            val configured = launch(Dispatchers.IO) {
                remote.updateValue(BannerConfig("${server.baseUrl}/", "com", isRafEnabled = false, appType = CountryType.DOTCOM))
            }
            try {
                val configs = object : BannerConfigProvider {
                    override fun observeConfig() = flowOf(QuickLinkConfig())
                }
                // Each repository shares one fetch per location while collected, so each look-up gets its own.
                suspend fun quickLinks(flagValues: Map<String, Any?>) = withTimeout(20_000) {
                    BannerUseCaseDependencies(BannerRepository(remote, BannerMapper()), configs, flags(flagValues))(BannerLocation.GAMES_HOME).first()
                }

                val fromApi = withTimeout(20_000) { BannerRepository(remote, BannerMapper()).bannersFlow(BannerLocation.GAMES_HOME).first() }
                val shown = quickLinks(emptyMap())
                val hidden = quickLinks(mapOf("" to false))

                // Banners the API sends without an id or a variant are dropped.
                assertEquals(listOf("b1"), fromApi.map { it.id })
                assertEquals("Welcome", fromApi.single().title)
                assertEquals(fromApi, shown)
                assertEquals(emptyList<Any>(), hidden)
                assertEquals(mapOf("target" to "com", "platform" to "android", "location" to "gamesV2"), server.requests.first().query)
            } finally {
                configured.cancel()
            }
        }
    }
}
