/*
 * Calls trackSessionScreenVisit with a screen name. It then polls the FirebaseAnalytics log tag
 * every 20 ms for up to 5 s until a logEvent line named after that screen appears. The final
 * assertion tells a real log line apart from a timeout.
 */
package analytics4

import analytics.wiring.analyticsManagerForTest
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SessionScreenVisitTrackerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aScreenVisitIsLoggedUnderTheScreenName() {
        val manager = analyticsManagerForTest()

        SessionScreenVisitTracker(Gson(), manager).trackSessionScreenVisit("casino_lobby")

        val end = System.currentTimeMillis() + 5_000
        while (ShadowLog.getLogsForTag("FirebaseAnalytics").none { it.msg.startsWith("logEvent casino_lobby") } &&
            System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("logEvent casino_lobby") })
    }
}
