package app.feature.banner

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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ui.QuickLinkConfig
import testutil.flags
import testutil.online
import testutil.put

/** The home quick links (jobs.md: GetHomeQuickLinksUseCase, the first commit's BannerUseCaseDependencies) from the banner API. */
@RunWith(RobolectricTestRunner::class)
class HomeQuickLinksTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aLocationsQuickLinksAreItsApiBannersWhileTheirFlagAllowsThem() = runBlocking {
        online()
        LoopbackApiServer().use { server ->
            val banners = """{"banners":[{"id":"b1","variant":"PRIMARY","title":"Welcome"},{"variant":"SECONDARY"},{"id":"b3"}]}"""
            server.put("/banners?location=gamesV2", banners)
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
