package casino.mapping

import app.consent.loggedIn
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
        sync.handleResume()

        loggedIn()

        val deadline = System.currentTimeMillis() + 10_000
        while (sync.casinoUserInterceptor.userToken == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("t-7", sync.casinoUserInterceptor.userToken)
        sync.handlePause()
    }
}
