package app.feature.banner

import app.api.ApiRemoteConfigConfig
import app.balance.BalanceViewModel
import app.consent.UserManager
import app.consent.UserRepository
import app.user.session.EmptyUserSession
import app.remoteconfig.api.RemoteConfigFetcher
import com.google.gson.JsonPrimitive
import com.norrivia.banner.domain.model.BannerLocation
import kotlinx.coroutines.runBlocking
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import com.norrivia.quicklink.domain.model.QuickLinkLocation
import quicklinks.QuickLinksUseCase
import com.norrivia.core.link.TournamentDeepLinkData
import testutil.firstValue
import testutil.online
import testutil.put
import testutil.putAppConfig

/** The home's banners (BannerUseCaseDependencies) and quick links (QuickLinksUseCase) from the cached content's host. */
@RunWith(RobolectricTestRunner::class)
class HomeQuickLinksTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The app's remote config served from [server], naming it as the host of the cached content (banners, quick links),
     * and the banner and quick-links manager resumed, as the process lifecycle resumes the app's managers.
     */
    private fun contentAt(server: LoopbackApiServer) {
        server.putAppConfig("baseUrl", JsonPrimitive("${server.baseUrl}/"))
        val koin = GlobalContext.get()
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("${server.baseUrl}/", "en")) }
        koin.get<BalanceViewModel>().handleResume()
    }

    @Test
    fun aGuestSeesTheHomeBannersEligibleForThem() {
        online()
        LoopbackApiServer().use { server ->
            val banners = """{"banners":[{"id":"b1","variant":"PRIMARY","title":"Welcome","visible":true},""" +
                """{"id":"b2","variant":"PRIMARY","visible":true,"endTime":"2001-01-01T00:00:00Z"},""" +
                """{"id":"b3","variant":"PRIMARY","visible":true,"startTime":"2999-01-01T00:00:00Z"},""" +
                """{"id":"b4","variant":"PRIMARY","visible":true,"users":["LOGGED_IN"]},""" +
                """{"id":"b5","variant":"PRIMARY","visible":true,"minAppVersion":"9.0.0"},""" +
                """{"id":"b6","variant":"PRIMARY","visible":true,"deepLink":"norrivia://refer_friend"},""" +
                """{"id":"b7","variant":"SECONDARY","visible":true,"users":["LOGGED_OUT"]},{"id":"b8","variant":"TERTIARY"}]}"""
            server.put("/banners?location=gamesV2", banners)
            contentAt(server)
            // A guest, as the start publishes the empty session.
            (GlobalContext.get().get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())

            // Collected as the home collects it, while the main looper runs the manager's work.
            val shown = firstValue(GlobalContext.get().get<BannerUseCaseDependencies>().getBanners(BannerLocation.GAMES_HOME))

            // Expired, not yet valid, logged-in only, for a newer app, refer-a-friend (off) and unflagged banners stay out.
            assertEquals(listOf("b1", "b7"), shown.map { it.id })
            assertEquals("Welcome", shown.first().title)
            assertEquals(mapOf("target" to "com", "platform" to "android", "location" to "gamesV2"), server.requests.first { it.path == "/banners" }.query)
        }
    }

    @Test
    fun theHomesQuickLinksComeFromTheQuickLinksApiAndShowWhileVisibleAndCurrent() {
        online()
        LoopbackApiServer().use { server ->
            val links = """{"quickLinks":[{"id":"q1","name":"casino.lobby.slots","titleLocalisationKey":"label_slots",""" +
                """"deepLink":"norrivia://tournament?tournament_id=2","isVisible":true},{"id":"q2","isVisible":false},""" +
                """{"id":"q3","validTo":"2001-01-01T00:00:00Z"},{"name":"no id"}]}"""
            server.put("/quick-links?location=gamesV2", links)
            contentAt(server)

            val shown = firstValue(GlobalContext.get().get<QuickLinksUseCase>().getQuickLinks(QuickLinkLocation.GAMES_HOME))

            assertEquals(listOf("q1"), shown.map { it.id })
            assertEquals("label_slots", shown.single().titleLocalisationKey)
            // The deep link is parsed as the banners' are.
            assertEquals(2, (shown.single().deepLinkData as TournamentDeepLinkData).axilisTournamentId)
            assertEquals(mapOf("target" to "com", "platform" to "android", "location" to "gamesV2"), server.requests.first { it.path == "/quick-links" }.query)
        }
    }
}
