package freetoplay

import android.content.Context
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
}
