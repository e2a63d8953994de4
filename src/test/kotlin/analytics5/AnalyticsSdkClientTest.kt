/*
 * Builds an AnalyticsSdkClient on the app's Room event storage and creates its SDK from a remote
 * config with the killswitch off and no disabled events. It starts a session, then logs one
 * clickstream click and one deposit. The click must add exactly one row to the Room queue and
 * never reach Firebase, while the deposit is logged to Firebase. Everything runs in runBlocking on
 * a single worker thread, and the database is closed only after that work has finished.
 */
package analytics5

import analytics3.AnalyticsConfig2
import analytics3.AnalyticsData
import app.analytics.storage.AnalyticsDatabaseHolder
import app.analytics.storage.RoomPersistentEventStorage
import com.norrivia.multiplatform.data.core.analytics.generated.ClickName
import com.norrivia.multiplatform.data.core.analytics.generated.ClickPayload
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import config.RemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AnalyticsSdkClientTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Same values as testAnalyticsData in the wiring helpers.
     */
    private val deviceInfo = AnalyticsData(
        true, "en", "key", "1.0", "release", "100", "com.norrivia.games", "install-1", null, "android",
        true, "Brazil", "BR", "app", "licence", "norrivia", "br", "com",
    )

    /**
     * Returns quietly on timeout, so the assertions that follow are what actually fail the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun clickstreamEventsQueueInRoomAndOtherEventsGoToFirebaseOnceASessionRuns() {
        val holder = AnalyticsDatabaseHolder(RuntimeEnvironment.getApplication())
        val storage = RoomPersistentEventStorage(holder.database.analyticsEventDao())
        val client = AnalyticsSdkClient(storage)

        // Room refuses the main thread; the SDK works on its IO scope.
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                client.createSdk(
                    AnalyticsConfig2("http://127.0.0.1/events", RemoteConfig(false, emptySet(), "http://127.0.0.1/events", 50)),
                    deviceInfo,
                )
                StartSessionCoroutine(client).run()
                // The baseline is taken after the session starts, so rows already in the database,
                // or any written at session start, don't skew the plus-one check.
                val storedBefore = storage.count()
                LogEventCoroutine(client, Events.Click(ClickName.JACKPOT_CLICK, ClickPayload.GeneralClick("hub"))).run()
                LogEventCoroutine(
                    client,
                    Events.DepositSuccessful("ok", "25", "deposit", "", "", "t-1", "PIX", "", "BRL"),
                ).run()

                // Storage is written asynchronously; this waits for the click's row before
                // asserting the exact count.
                waitFor { storage.count() == storedBefore + 1 }
                assertEquals(storedBefore + 1, storage.count())
                waitFor { ShadowLog.getLogsForTag("FirebaseAnalytics").any { "Deposit_Successful" in it.msg } }
                val firebase = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
                assertTrue(firebase.toString(), firebase.any { it.startsWith("logEvent Deposit_Successful") })
                // The click must be missing from Firebase entirely, showing that clickstream
                // events are routed only to the Room queue.
                assertTrue(firebase.toString(), firebase.none { "JACKPOT_CLICK" in it })
            }
        }.get()
        holder.database.close()
    }
}
