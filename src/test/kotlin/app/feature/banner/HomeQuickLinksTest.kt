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
import com.norrivia.quicklink.domain.model.QuickLinkLocation
import quicklink.QuickLinksRepository
import quicklinks.QuickLinksUseCase
import com.norrivia.core.link.TournamentDeepLinkData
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
            val banners = """{"banners":[{"id":"b1","variant":"PRIMARY","title":"Welcome","visible":true},{"variant":"SECONDARY"},""" +
                """{"id":"b3"},{"id":"b4","variant":"TERTIARY","published":"home.b4"}]}"""
            server.put("/banners?location=gamesV2", banners)
            server.put("/banners?location=diceV2", """{"banners":[]}""")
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
                suspend fun quickLinks(flagValues: Map<String, Any?>, location: BannerLocation = BannerLocation.GAMES_HOME) = withTimeout(20_000) {
                    BannerUseCaseDependencies(BannerRepository(remote, BannerMapper()), configs, flags(flagValues))(location).first()
                }

                val fromApi = withTimeout(20_000) { BannerRepository(remote, BannerMapper()).bannersFlow(BannerLocation.GAMES_HOME).first() }
                val shown = quickLinks(emptyMap())
                val hidden = quickLinks(mapOf("" to false))
                val published = quickLinks(mapOf("home.b4" to true))

                // Banners the API sends without an id or a variant are dropped; each shows by its flag (its visible
                // value while the flag has none), and a location with no banners gives an empty list.
                assertEquals(listOf("b1", "b4"), fromApi.map { it.id })
                assertEquals("Welcome", fromApi.first().title)
                assertEquals(listOf("b1"), shown.map { it.id })
                assertEquals(emptyList<Any>(), hidden)
                assertEquals(fromApi, published)
                assertEquals(emptyList<Any>(), quickLinks(emptyMap(), BannerLocation.DICE_HOME))
                assertEquals(mapOf("target" to "com", "platform" to "android", "location" to "gamesV2"), server.requests.first().query)
            } finally {
                configured.cancel()
            }
        }
    }

    @Test
    fun theHomesQuickLinksComeFromTheQuickLinksApiAndShowWhileVisibleAndCurrent() = runBlocking {
        online()
        LoopbackApiServer().use { server ->
            val links = """{"quickLinks":[{"id":"q1","name":"casino.lobby.slots","titleLocalisationKey":"label_slots",""" +
                """"deepLink":"norrivia://tournament?tournament_id=2","isVisible":true},{"id":"q2","isVisible":false},""" +
                """{"id":"q3","validTo":"2001-01-01T00:00:00Z"},{"name":"no id"}]}"""
            server.put("/quick-links?location=gamesV2", links)
            // The quick-links client of the started graph, on this server (its config comes from the lifecycle managers).
            val configured = launch(Dispatchers.IO) {
                GlobalContext.get().get<QuickLinksRepository>().updateValue(QuickLinkConfig("${server.baseUrl}/"))
            }
            try {
                val shown = withTimeout(20_000) { GlobalContext.get().get<QuickLinksUseCase>().getQuickLinks(QuickLinkLocation.GAMES_HOME).first() }

                assertEquals(listOf("q1"), shown.map { it.id })
                assertEquals("label_slots", shown.single().titleLocalisationKey)
                // The deep link is parsed as the banners' are.
                assertEquals(2, (shown.single().deepLinkData as TournamentDeepLinkData).axilisTournamentId)
                assertEquals(mapOf("target" to "com", "platform" to "android", "location" to "gamesV2"), server.requests.first().query)
            } finally {
                configured.cancel()
            }
        }
    }
}
