/*
 * Drives the lotto screen end to end under Robolectric, with a loopback config server and a
 * loopback games server in place of the network. The test reads the started Koin graph from
 * GlobalContext and points the casino config's games host at the games server before it creates
 * the screen. It then attaches the fragment from the lotto navigator to a bare activity and idles
 * until the fragment's WebView has loaded a URL. Finally it checks that URL and the single launch
 * request the games server received.
 */
package browser

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.api.ApiRemoteConfigConfig
import app.casino.rest.GamesWebRestManager
import app.consent.UserManager
import app.consent.UserRepository
import app.content.RemoteConfigFlows
import app.navigation.LottoScreenNavigator
import app.remoteconfig.api.RemoteConfigFetcher
import app.user.session.EmptyUserSession
import com.norrivia.lotto.navigation.model.LottoScreenType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer
import testutil.idleUntil
import testutil.online

@RunWith(RobolectricTestRunner::class)
class LottoBrowserLaunchTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Searches depth first for a WebView. It returns the view itself if it is one, otherwise it
     * recurses into each child of a ViewGroup and stops at the first hit. A leaf that is not a
     * WebView gives null.
     */
    private fun webViewIn(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { webViewIn(it) }

    @Test
    fun lottoScreenLoadsTheLaunchedGamesPageIntoItsWebView() = LoopbackApiServer().use { configServer ->
        LoopbackHttpServer(
            200, "application/json",
            """{"launchDescription":{"url":"https://lotto.test/play","parameters":[{"key":"lang","value":"pt"}]}}""",
        ).use { games ->
            online()
            // The graph comes from GlobalContext, so Koin must already be started when the test
            // body runs.
            val koin = GlobalContext.get()
            // The config server has no config, so the bundled remote config is used.
            runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(configServer.baseUrl, "pt")) }
            // The casino config the program loads, its games host (the build's country config) the loopback games server,
            // as the casino sync hands it on; a guest, as the start publishes the empty session.
            val casinoConfig = runBlocking { koin.get<RemoteConfigFlows>().contentFlow.first() }
            // Only the games REST path is replaced, so the launch POST goes to the loopback server
            // while the other loaded settings stay as they are.
            koin.get<GamesWebRestManager>().updateConfig(casinoConfig.copy(gamesRestPath = games.baseUrl))
            (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())

            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = koin.get<LottoScreenNavigator>().createFragment(LottoScreenType.LOTTO, null)
            // commitNow runs the transaction synchronously, so requireView() is valid right after
            // it.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // The null-safe chain keeps the condition false while no WebView exists yet, as well
            // as while it has no loaded URL.
            idleUntil { webViewIn(fragment.requireView())?.let { shadowOf(it).lastLoadedUrl } != null }
            // If this fails, the message shows the view model's UI state and the request lines the
            // games server saw.
            assertTrue(
                "${(fragment as LottoBrowserFragment).viewModel.uiState.value} ${games.received.map { it.requestLine }}",
                webViewIn(fragment.requireView()) != null,
            )

            // The query comes from the launch response's one parameter: key lang with value pt
            // gives ?lang=pt.
            assertEquals("https://lotto.test/play?lang=pt", shadowOf(webViewIn(fragment.requireView())!!).lastLoadedUrl)
            // single() also fails unless exactly one request reached the games server.
            val launch = games.received.single()
            assertEquals("POST /assets/ HTTP/1.1", launch.requestLine)
            assertTrue(launch.body, launch.body.contains("\"providerGameId\":\"lotto\""))
        }
    }
}
