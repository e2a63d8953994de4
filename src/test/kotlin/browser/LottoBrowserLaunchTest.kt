package browser

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.api.ApiRemoteConfigConfig
import app.casino.rest.GamesWebRestManager
import app.common.CountryConfig
import app.config.country.DefaultCountryConfig
import app.consent.UserManager
import app.consent.UserRepository
import app.content.CommonConfigProvider
import app.content.RemoteConfigFlows
import app.di4.KoinDefinition
import app.navigation.LottoScreenNavigator
import app.remoteconfig.api.RemoteConfigFetcher
import app.user.session.EmptyUserSession
import com.norrivia.lotto.navigation.model.LottoScreenType
import config2.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.binds
import org.koin.dsl.module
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

    private fun webViewIn(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { webViewIn(it) }

    @Test
    fun lottoScreenLoadsTheLaunchedGamesPageIntoItsWebView() = LoopbackApiServer().use { configServer ->
        LoopbackHttpServer(
            200, "application/json",
            """{"launchDescription":{"url":"https://lotto.test/play","parameters":[{"key":"lang","value":"pt"}]}}""",
        ).use { games ->
            online()
            val koin = GlobalContext.get()
            // The config server has no config, so the bundled remote config is used.
            runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(configServer.baseUrl, "pt")) }
            // A country config whose casino host is the loopback games server, with the app's lotto game id; the
            // config flows that read it are built again from it.
            val country = AppConfig(casinoBaseUrl = games.baseUrl)
            loadKoinModules(module {
                single { country } binds arrayOf(CountryConfig::class, DefaultCountryConfig::class)
                single { KoinDefinition(2, 23)(this, it) as RemoteConfigFlows }
                single { KoinDefinition(2, 27)(this, it) as CommonConfigProvider }
            })
            // The casino config, as the casino sync hands it on; a guest, as the start publishes the empty session.
            koin.get<GamesWebRestManager>().updateConfig(runBlocking { koin.get<RemoteConfigFlows>().contentFlow.first() })
            (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())

            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = koin.get<LottoScreenNavigator>().createFragment(LottoScreenType.LOTTO, null)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            idleUntil { webViewIn(fragment.requireView())?.let { shadowOf(it).lastLoadedUrl } != null }
            assertTrue(
                "${(fragment as LottoBrowserFragment).viewModel.uiState.value} ${games.received.map { it.requestLine }}",
                webViewIn(fragment.requireView()) != null,
            )

            assertEquals("https://lotto.test/play?lang=pt", shadowOf(webViewIn(fragment.requireView())!!).lastLoadedUrl)
            val launch = games.received.single()
            assertEquals("POST /assets/ HTTP/1.1", launch.requestLine)
            assertTrue(launch.body, launch.body.contains("\"providerGameId\":\"lotto\""))
        }
    }
}
