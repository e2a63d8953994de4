package app.casino.feature

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.casino.rest.GamesWebRestManager
import app.content.RemoteConfigFlows
import app.launch.bridge.NetentPage
import app.launch.bridge.HtmlPage
import android.webkit.CookieManager
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertTrue
import testhosts.LoopbackHttpServer
import app.consent.loggedIn
import app.user.session.UserSessionData
import casino.mapping.casinoServerAt
import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import com.norrivia.user.data.model.UserDetails
import config.ApiConfigRegistry
import java.time.Duration
import testutil.put
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.api.ApiRemoteConfigConfig
import app.consent.UserManager
import app.consent.UserRepository
import app.remoteconfig.api.RemoteConfigFetcher
import app.user.session.EmptyUserSession
import loopback.LoopbackApiServer
import app.navigation.CasinoNavigator
import com.norrivia.games.R
import com.norrivia.casino.navigation.model.CasinoScreenType
import app.casino.launch.GameLaunchData
import app.launch.bridge.LaunchGameFragment
import app.launch.bridge.LaunchGameViewModel
import app.launch.bridge.PostMessageAction
import app.launch.bridge.launchGameArgsContinuation
import app.navigation4.NavigationEffect
import app.navigation4.ScreenEvent
import casino.CasinoUser
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.casino.model.CasinoArgsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.login.CasinoLoginArgsData
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import io.reactivex.rxjava3.observers.TestObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.UUID
import testutil.idleUntil
import testutil.online

@RunWith(RobolectricTestRunner::class)
class CasinoLobbyJobsTest {

    @Before
    fun setUp() {
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The Koin scope a screen's fragment gets, as the navigators open it. */
    private inline fun <reified F : Any> screenScope(): Scope =
        GlobalContext.get().createScope(UUID.randomUUID().toString(), TypeQualifier(F::class))

    private fun <T : Any> waitFor(events: TestObserver<T>, count: Int = 1): List<T> {
        val deadline = System.currentTimeMillis() + 10_000
        while (events.values().size < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return events.values()
    }

    private fun Flow<ScreenEvent>.test() = asObservable().test()

    private class Click(
        override val license: String?,
        override val requiresLicenseCheck: Boolean,
    ) : GameLaunchData {
        override val gameId = "g-7"
        override val launchGameType = LaunchGameType.GENERIC
        override val gameName = "Book of Ra"
        override val isGameLaunch = true
        override val analyticsData: CasinoAnalyticsData? = null
        override val demo = false
        override val skipLicenceDialog = false
    }

    @Test
    fun casinoLobbyLaunchesAGameOnlyAfterItsLicenceIsChecked() {
        val viewModel = screenScope<CasinoFragment>().get<CasinoViewModel> { parametersOf(CasinoArgsData(Vertical.CASINO)) }

        val plain = Click(license = null, requiresLicenseCheck = false)
        viewModel.onCasinoGameClicked(plain)
        assertSame(plain, viewModel.gameLaunchState.value)

        // A licence code the app does not know counts as not accepted, so the licence dialog is not skipped.
        viewModel.onCasinoGameClicked(Click(license = "XX", requiresLicenseCheck = true))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.gameLaunchState.value === plain && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val checked = viewModel.gameLaunchState.value!!
        assertEquals("XX", checked.license)
        assertFalse(checked.skipLicenceDialog)
    }

    @Test
    fun launchedGamePageClosingTheGameGoesBack() {
        val fragment = LaunchGameFragment().apply {
            arguments = bundleOf("args_data" to LaunchGameArgsData("g-3", "Starburst", null, true, LaunchGameType.GENERIC))
        }
        val viewModel = screenScope<LaunchGameFragment>().get<LaunchGameViewModel> { parametersOf(fragment) }
        val events = viewModel.events.test()

        viewModel.onAction(PostMessageAction("""{"type":"CLOSE"}"""))

        assertSame(NavigationEffect.Back, waitFor(events).single())
    }

    @Test
    fun aBingoLaunchSendsAGuestToLoginAndNotASignedInPlayer() {
        val args = LaunchGameArgsData("b-90", "Bingo 90", "signed-in", true, LaunchGameType.BINGO)
        val fragment = LaunchGameFragment().apply { arguments = bundleOf("args_data" to args) }
        val viewModel = screenScope<LaunchGameFragment>().get<LaunchGameViewModel> { parametersOf(fragment) }
        val events = viewModel.events.test()
        fun user(loggedIn: Boolean) = CasinoUser("7", 7L, !loggedIn, !loggedIn, loggedIn, loggedIn, false, "t-7", null, "en", "ana", 10.0)

        runBlocking { viewModel.launchGameArgsContinuation(user(loggedIn = true)) }
        viewModel.launchArgsFlow.value = args.copy(license = "guest")
        runBlocking { viewModel.launchGameArgsContinuation(user(loggedIn = false)) }

        // The first login asked for is the guest's.
        val login = waitFor(events).first() as NavigationEffect
        assertEquals(CasinoUserScreenType.LOGIN, login.screenType)
        assertEquals(CasinoLoginArgsData("guest", true), login.args)
    }

    @Test
    fun casinoLobbyDrawsItsAppBarOnceTheMapperHasEmitted() = LoopbackApiServer().use { configServer ->
        online()
        // The config server has no config, so the bundled remote config is used; a guest, as the start publishes the empty session.
        runBlocking { GlobalContext.get().get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(configServer.baseUrl, "en")) }
        (GlobalContext.get().get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())
        // A throw while drawing reaches the main thread's handler (the frame runs in a coroutine), not the test.
        val drawErrors = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, error -> drawErrors += error }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The lobby as the casino navigator opens it for CasinoScreenType.GAMES.
        val fragment = GlobalContext.get().get<CasinoNavigator>().createFragment(CasinoScreenType.GAMES, CasinoArgsData(Vertical.CASINO)) as CasinoFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The theme's logo attribute (2130969791) gives the app logo's placeholder, which the app bar draws.
        idleUntil { fragment.viewModel.contentState.value.appBar.logoIconResId != null }
        ShadowLooper.idleMainLooper()
        Thread.currentThread().uncaughtExceptionHandler = handler

        assertEquals("${fragment.viewModel.contentState.value}", R.drawable.ic_app_logo_small, fragment.viewModel.contentState.value.appBar.logoIconResId)
        assertNotNull(fragment.view)
        assertEquals(emptyList<Throwable>(), drawErrors)
    }

    private fun composeView(view: View): ComposeView? =
        view as? ComposeView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    private fun tags(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag)) + node.children.flatMap(::tags)

    @Test
    fun aNetEntGameOpensWithItsLaunchScriptUnderTheLaunchMenu() = LoopbackApiServer().use { configServer ->
        LoopbackHttpServer(
            200, "application/json",
            """{"launchDescription":{"url":null,"parameters":[{"key":"ExtGameId","value":"starburst_mobile"},{"key":"sessid","value":"s-42"}]}}""",
        ).use { games ->
            online()
            val koin = GlobalContext.get()
            // The bundled remote config (the config server has none), the casino config's games host the loopback
            // games server, as the casino sync hands it on; a guest, as the start publishes the empty session.
            runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(configServer.baseUrl, "en")) }
            val casinoConfig = runBlocking { koin.get<RemoteConfigFlows>().contentFlow.first() }
            koin.get<GamesWebRestManager>().updateConfig(casinoConfig.copy(gamesRestPath = games.baseUrl))
            (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // The launch screen as the casino navigator opens it for a demo launch.
            val args = LaunchGameArgsData("starburst", "Starburst", null, false, LaunchGameType.GENERIC)
            val fragment = koin.get<CasinoNavigator>().createFragment(CasinoScreenType.LAUNCH_GAME, args) as LaunchGameFragment
            // A throw while the page loads reaches the main thread's handler (the frame runs in a coroutine), not the test.
            val loadErrors = mutableListOf<Throwable>()
            val handler = Thread.currentThread().uncaughtExceptionHandler
            Thread.currentThread().setUncaughtExceptionHandler { _, error -> loadErrors += error }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            fun shownTags() = (fragment.view?.let(::composeView)?.getChildAt(0) as? RootForTest)
                ?.let { tags(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            fun webView(view: View?): WebView? =
                view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
            idleUntil { fragment.viewModel.appBarFlow.value is NetentPage && "play_for_real_button" in shownTags() && webView(fragment.view)?.let { shadowOf(it).lastLoadData } != null }
            Thread.currentThread().uncaughtExceptionHandler = handler

            val page = fragment.viewModel.appBarFlow.value as NetentPage
            // The launch page's HTML loads in the web view, with no session cookie to set.
            assertEquals(emptyList<Throwable>(), loadErrors)
            assertEquals(page.htmlToLoadInto, shadowOf(webView(fragment.view)).lastLoadData.data)
            assertTrue(page.javascriptMethodToLoad, page.javascriptMethodToLoad.contains("gameId: \"starburst_mobile\""))
            assertTrue(page.javascriptMethodToLoad, page.javascriptMethodToLoad.contains("sessionId: \"s-42\""))
            // A guest's menu on a demo launch: play for real and share.
            assertEquals(listOf("play_for_real_button", "share_button"), shownTags().filter { it.endsWith("_button") })
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun lobbyGame(id: String) =
        """{"kind":"generic","id":"$id","title":"Game $id","image":"img/$id","logoImage":null,"hasDemo":true,""" +
            """"studio":"Studio","minStake":0.1,"maxStake":100.0,"hasAnonymousDemo":null,"volatility":3,"rtp":96.5,""" +
            """"providerId":null,"groups":[]}"""

    @Test
    fun casinoLobbyShowsTheRecentlyPlayedAndJackpotSectionsOfTheSectionsAnswer() = LoopbackApiServer().use { server ->
        server.put(
            "/sections",
            """{"totalCount":2,"items":[{"id":"recent","title":"Recently played","type":"games.recent","context":null},""" +
                """{"id":"jp","title":"Jackpots","type":"games.jackpot","context":{"totalCount":0,"hasMore":false,""" +
                """"gamesPreview":null,"prisatia":[{"id":"j1","provider":"Studio","sectionId":"jp","sectionTitle":"Mega Drop",""" +
                """"logoImageUrl":{"light":"l.png","dark":"d.png"},"pots":[{"id":"p1","label":"Major","type":"progressive"}],""" +
                """"rulesUrl":"https://rules","gamesPreview":[${lobbyGame("c")}],"totalGamesCount":1}]}}]}""",
        )
        server.put("/games/recently-played", """{"totalCount":1,"items":[${lobbyGame("r")}]}""")
        online()
        ApiConfigRegistry.register(UserAgentApiConfiguration("NorriviaTest/1.0"))
        val koin = GlobalContext.get()
        // The config server is on loopback too and has none, so the app's bundled config is used; the gaming offer on loopback.
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "en")) }
        // A signed-in player, as a login publishes the session; the casino's hosts at the loopback offer server.
        loggedIn(UserSessionData(7L, "ana", null, "s-7", null, UserDetails(userId = 7L), null, null, "t-7"))
        casinoServerAt(server.baseUrl)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The lobby as the casino navigator opens it for CasinoScreenType.GAMES.
        val fragment = koin.get<CasinoNavigator>().createFragment(CasinoScreenType.GAMES, CasinoArgsData(Vertical.CASINO)) as CasinoFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun root() = fragment.view?.let(::composeView)?.getChildAt(0)
        fun shown() = (root() as? RootForTest)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
        // Robolectric draws no frames: a lazy list re-measures its changed items on a draw, so each round asks a layout.
        idleUntil(Duration.ofMillis(20)) { root()?.requestLayout(); "Mega Drop" in shown() && "Game r" in shown() }

        val expected = listOf("Recently played", "Game r", "Jackpots", "Mega Drop")
        assertEquals(expected, shown().filter { it in expected })
    }
}

/** The launch screen for a signed-in player, in its own JVM (koin-compose keeps the first root scope it sees). */
@RunWith(RobolectricTestRunner::class)
class SignedInLaunchPageTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSignedInPlayersHtmlGamePageSetsTheirSessionCookieForTheCasinoHost() = LoopbackApiServer().use { configServer ->
        LoopbackHttpServer(200, "application/json", """{"htmlToLoad":"<html><body>Book of Ra</body></html>"}""").use { games ->
            online()
            val koin = GlobalContext.get()
            // The bundled remote config, the games host on loopback as in the NetEnt launch; the player signed in
            // (session id s-7), as a login publishes the session.
            runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(configServer.baseUrl, "en")) }
            val casinoConfig = runBlocking { koin.get<RemoteConfigFlows>().contentFlow.first() }
            koin.get<GamesWebRestManager>().updateConfig(casinoConfig.copy(gamesRestPath = games.baseUrl))
            loggedIn()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val args = LaunchGameArgsData("book", "Book of Ra", null, true, LaunchGameType.GENERIC)
            val fragment = koin.get<CasinoNavigator>().createFragment(CasinoScreenType.LAUNCH_GAME, args) as LaunchGameFragment
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            fun webView(view: View?): WebView? =
                view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
            idleUntil { fragment.viewModel.appBarFlow.value is HtmlPage && webView(fragment.view)?.let { shadowOf(it).lastLoadData } != null }

            // The page loads with the player's session cookie set for the casino config's games host.
            assertEquals("${casinoConfig.sessionName}=s-7", CookieManager.getInstance().getCookie(casinoConfig.gamesRestPath))
        }
    }
}
