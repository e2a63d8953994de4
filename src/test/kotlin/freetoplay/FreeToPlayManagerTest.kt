package freetoplay

import android.content.Context
import app.casino.config.CasinoApiConfig
import app.compose.MultiTypeHandler
import app.freetoplay.api.FreeToPlayRepository
import casino.CasinoUser
import featureflags.FeatureFlags
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import testhosts.LoopbackHttpServer
import testutil.online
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
        val manager = GlobalContext.get().get<FreeToPlayStateProvider>() as FreeToPlayManager
        val eligible = BingoProvider<ApiFreeToPlayEligibleResponse>(Success(ApiFreeToPlayEligibleResponse(true)))
        val before = System.currentTimeMillis()

        FreeToPlayStateUpdater(manager, 0).accept(eligible to eligible)
        val spins = FreeToPlayFunctions.pairCombiner.apply(eligible to eligible)
        manager.isRefreshing = true

        val stored = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("free_to_play_spin", Context.MODE_PRIVATE)
            .getLong("last_success_response_time", 0L)
        assertTrue(stored >= before)
        assertEquals(SpinData(false, true), FreeToPlayStateMapper(manager).apply(spins))
    }

    @Test
    fun theMainScreensEligibilityStepAsksTheConfiguredServerForBothSpins() {
        LoopbackHttpServer(200, "application/json", """{"isEligible":true}""").use { server ->
            online()
            val koin = GlobalContext.get()
            val config = CasinoApiConfig(
                FeatureFlags(false, false), "", "", "", "", false, "", null, "", null, null, emptyList(), emptyList(), "", "",
                null, "EUR", null, null, null, true, server.baseUrl, false, "hr", "daily", "club", null, "",
            )
            koin.get<FreeToPlayRepository>().updateIfChanged(config).blockingAwait(10, TimeUnit.SECONDS)
            val user = CasinoUser("7", 7L, false, false, true, true, false, "t", "s-1", "hr", "ana", null)
            val manager = koin.get<FreeToPlayStateProvider>() as FreeToPlayManager

            // The switchMap step of MainScreenPresenter, on a passed (config, user, time) state.
            val spins = (MultiTypeHandler(10, manager).apply(Triple(config, user, 0L)) as Observable<*>).blockingFirst()

            assertEquals(SpinData(true, true), spins)
            assertEquals(spins, manager.spinState)
            assertEquals(
                setOf("GET /club/eligible?session_id=s-1 HTTP/1.1", "GET /daily/eligible?session_id=s-1 HTTP/1.1"),
                server.received.map { it.requestLine }.toSet(),
            )
        }
    }
}
