/*
 * Exercises two casino syncs against the started Koin graph. The first test resumes the session
 * sync, signs a user in, and waits until the casino user interceptor holds that user's token. The
 * second serves a remote config whose settings name a live-casino URL, resumes the config sync,
 * and waits until the gaming offer API configuration in the registry carries that URL.
 */
package casino.mapping

import app.api.ApiRemoteConfigConfig
import app.consent.loggedIn
import app.remoteconfig.api.RemoteConfigFetcher
import com.google.gson.JsonObject
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import config.ApiConfigRegistry
import kotlinx.coroutines.runBlocking
import loopback.LoopbackApiServer
import testutil.idleUntil
import testutil.online
import testutil.putAppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CasinoSyncViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun casinoSessionSyncPutsTheSignedInUsersTokenOnTheCasinoRequests() {
        // The sync the app's lifecycle observer resumes with the main screen.
        val sync = GlobalContext.get().get<CasinoSyncViewModel>()
        // Resume comes before sign-in, so the token must come from the login that follows.
        sync.handleResume()

        loggedIn()

        val deadline = System.currentTimeMillis() + 10_000
        // Alternates idling the main looper with 20 ms sleeps for up to ten seconds, which lets
        // both looper-posted work and background work finish.
        while (sync.casinoUserInterceptor.userToken == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // t-7 is the token of the user that loggedIn signs in.
        assertEquals("t-7", sync.casinoUserInterceptor.userToken)
        // Pauses the sync, pairing the resume at the start of the test.
        sync.handlePause()
    }

    @Test
    fun casinoConfigSyncGivesTheGamingOfferApiTheRemoteConfigsLiveCasinoHost() = LoopbackApiServer().use { configServer ->
        online()
        // The remote config's casino settings name the live-casino state server (here the config server itself).
        configServer.putAppConfig("settings", JsonObject().apply { addProperty("primaryTitle", "${configServer.baseUrl}/live/") })
        val koin = GlobalContext.get()
        // The fetcher gets the config server's URL before the config sync resumes, so the sync
        // sees this config.
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(configServer.baseUrl, "en")) }
        koin.get<CasinoConfigViewModel>().handleResume()
        loggedIn()

        // The offer API's live-casino base URL, without its trailing slash.
        fun live() = (ApiConfigRegistry.configStore.value["IxvaZoApiConfiguration"] as? IxvaZoApiConfiguration)?.quaveRaBaseUrl
        // orEmpty turns a missing configuration or a null URL into an empty string, so the wait
        // continues until a real URL is set.
        idleUntil { live().orEmpty().isNotEmpty() }
        assertEquals("${configServer.baseUrl}/live", live())
    }
}
