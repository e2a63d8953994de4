/*
 * Tests FreeToPlayManager, the app's FreeToPlayStateProvider in Koin. The first test feeds
 * FreeToPlayStateUpdater two successful checks, reads the success time it stores in shared
 * preferences, and runs FreeToPlayStateMapper while the manager is refreshing. The second test
 * starts the app's main screen with a loopback config and API server, then waits for the manager's
 * spinState and checks the eligibility requests it caused.
 */
package freetoplay

import android.content.Context
import testutil.online
import androidx.startup.InitializationProvider
import app.api.ApiRemoteConfigConfig
import app.consent.loggedIn
import app.remoteconfig.api.RemoteConfigFetcher
import app.user.session.UserSessionData
import com.google.gson.JsonObject
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.user.data.model.UserDetails
import kotlinx.coroutines.runBlocking
import loopback.LoopbackApiServer
import org.robolectric.Robolectric
import testutil.idleUntil
import testutil.put
import testutil.putAppConfig
import androidx.test.core.app.ApplicationProvider
import app.spin.SpinData
import com.norrivia.casino.data.freetoplay.model.ApiFreeToPlayEligibleResponse
import common.result.BingoProvider
import common.result.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import provider.FreeToPlayStateProvider

@RunWith(RobolectricTestRunner::class)
class FreeToPlayManagerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun bothSpinChecksSucceedingStoreTheTimeAndARefreshHidesTheClubSpin() {
        // The cast holds because the graph's provider is the manager itself, and the updater and
        // mapper below act on that same instance.
        val manager = GlobalContext.get().get<FreeToPlayStateProvider>() as FreeToPlayManager
        val eligible = BingoProvider<ApiFreeToPlayEligibleResponse>(Success(ApiFreeToPlayEligibleResponse(true)))
        val before = System.currentTimeMillis()

        // With both checks successful, the updater writes the current time under
        // last_success_response_time, so the stored value is at least the time read just before.
        FreeToPlayStateUpdater(manager, 0).accept(eligible to eligible)
        val spins = FreeToPlayFunctions.pairCombiner.apply(eligible to eligible)
        // With isRefreshing set, the mapper turns the combined SpinData(true, true) into
        // SpinData(false, true), hiding only the club spin.
        manager.isRefreshing = true

        val stored = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("free_to_play_spin", Context.MODE_PRIVATE)
            .getLong("last_success_response_time", 0L)
        assertTrue(stored >= before)
        assertEquals(SpinData(false, true), FreeToPlayStateMapper(manager).apply(spins))
    }

    @Test
    fun theMainScreenAsksTheConfiguredServerForBothSpinsOfTheSignedInUser() {
        LoopbackApiServer().use { server ->
            server.put("/com/club/eligible", """{"isEligible":true}""")
            server.put("/com/daily/eligible", """{"isEligible":true}""")
            online()
            // The free-to-play server and its two games are the remote config's links, served by the loopback config server.
            server.putAppConfig("links", JsonObject().apply {
                addProperty("baseUrl", "${server.baseUrl}/")
                // The primary and secondary names match the club and daily segments of the two
                // stubbed eligibility paths.
                addProperty("primaryUrl", "club")
                addProperty("secondaryUrl", "daily")
            })
            val koin = GlobalContext.get()
            // Pointing the fetcher at the loopback server makes the app config holding these links
            // the one the app loads.
            runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "en")) }
            // The session id s-1 is the value every eligibility request must carry as session_id.
            loggedIn(UserSessionData(7L, "ana", null, "s-1", null, UserDetails(userId = 7L), null, null, "t-7"))
            // The app's managers follow the process (the casino sync hands the config on); the main screen starts.
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val manager = koin.get<FreeToPlayStateProvider>() as FreeToPlayManager
            // The test idles until the manager has published a spin state.
            idleUntil { manager.spinState != null }

            assertEquals(SpinData(true, true), manager.spinState)
            // Comparing as a set requires every request to an eligible path to carry s-1 and no
            // other session id.
            assertEquals(setOf("s-1"), server.requests.filter { it.path.endsWith("/eligible") }.map { it.query["session_id"] }.toSet())
        }
    }
}
