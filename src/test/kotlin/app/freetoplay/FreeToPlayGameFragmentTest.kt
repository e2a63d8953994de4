/*
 * Checks that the free-to-play game fragment, opened for a signed-in user, loads into its web view
 * the URL that a loopback server answers with. The repository first gets a config pointing at the
 * server, then a session is published, and only then is the fragment added. A loop sleeps and
 * idles the main looper until the web view reports a loaded URL or 10 seconds pass. The server
 * must have seen exactly one POST, for the game named in the arguments.
 */
package app.freetoplay

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.casino.config.CasinoApiConfig
import app.consent.UserRepository
import app.freetoplay.api.FreeToPlayRepository
import app.user.session.UserSessionData
import com.norrivia.casino.feature.freetoplay.model.FreeToPlayArgsData
import com.norrivia.user.data.model.UserData
import featureflags.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer
import testutil.online

@RunWith(RobolectricTestRunner::class)
class FreeToPlayGameFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Only freeToPlayRestUrl varies between calls; it points the repository at the loopback
     * server.
     */
    private fun config(freeToPlayRestUrl: String) = CasinoApiConfig(
        FeatureFlags(false, false), "", "", "", "", false, "", null, "", null, null, emptyList(), emptyList(), "", "",
        null, "EUR", null, null, null, true, freeToPlayRestUrl, false, "hr", "daily", "club", null, "",
    )

    @Test
    fun theGameStartedForTheSignedInUserOpensInTheWebView() {
        LoopbackHttpServer(200, "application/json", """{"url":"https://f2p.example/play/7"}""").use { server ->
            online()
            val koin = GlobalContext.get()
            // The casino config as the casino sync hands it on, and a signed-in user.
            koin.get<FreeToPlayRepository>().updateIfChanged(config(server.baseUrl)).blockingAwait(10, java.util.concurrent.TimeUnit.SECONDS)
            koin.get<UserRepository>().loginEvents.onNext(UserSessionData(7L, "ana", null, "s", UserData(), null, null, null, "t"))

            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = FreeToPlayGameFragment().apply {
                arguments = bundleOf("args_data" to FreeToPlayArgsData("daily-wheel", mapOf("src" to "menu")))
            }
            // commitNow attaches the fragment synchronously, so its webView is already set on the
            // next line.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val webView = shadowOf(fragment.webView!!)
            val deadline = System.currentTimeMillis() + 10_000
            while (webView.lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                // Idling runs whatever was queued on the main looper once the response arrives,
                // which Robolectric's paused looper would otherwise hold back.
                shadowOf(Looper.getMainLooper()).idle()
            }

            assertEquals("https://f2p.example/play/7", webView.lastLoadedUrl)
            assertEquals("POST /daily-wheel/game HTTP/1.1", server.received.single().requestLine)
        }
    }
}
