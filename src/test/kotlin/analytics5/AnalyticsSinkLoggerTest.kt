/*
 * Examines the SDK that AnalyticsSdkClient.createSdk returns. First, every sink's shouldSendEvent
 * must drop an event named in the remote config's disabled set and keep others. Then, after a
 * newer config with the killswitch on is created, the same sinks must drop everything. A second
 * test checks that createEvent wraps a payload with the context, a timestamp, the last screen and
 * a fresh UUID id. It also checks that toAnalyticsCompatibleMap flattens a click into strings with
 * a nested map. Both tests run in runBlocking on the test thread.
 */
package analytics5

import analytics3.AnalyticsConfig2
import analytics3.AnalyticsData
import app.analytics.storage.AnalyticsDatabaseHolder
import app.analytics.storage.RoomPersistentEventStorage
import com.norrivia.multiplatform.data.core.analytics.data.sink.AnalyticsSinkLogger
import com.norrivia.multiplatform.data.core.analytics.generated.ClickName
import com.norrivia.multiplatform.data.core.analytics.generated.ClickPayload
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.multiplatform.data.core.analytics.util.createEvent
import com.norrivia.multiplatform.data.core.analytics.util.toAnalyticsCompatibleMap
import config.RemoteConfig
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.TimeUtil

/** The analytics SDK's sinks as AnalyticsSdkClient.createSdk builds them from the remote config. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsSinkLoggerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private val deviceInfo = AnalyticsData(
        true, "en", "key", "1.0", "release", "100", "com.norrivia.games", "install-1", null, "android",
        true, "Brazil", "BR", "app", "licence", "norrivia", "br", "com",
    )

    /**
     * JUnit builds a fresh instance per test, so each test gets its own client over the app's Room
     * database.
     */
    private val client = AnalyticsSdkClient(
        RoomPersistentEventStorage(AnalyticsDatabaseHolder(RuntimeEnvironment.getApplication()).database.analyticsEventDao()),
    )

    /**
     * Only the killswitch flag and the disabled event names vary; both endpoints point at the same
     * loopback URL.
     */
    private fun remote(killswitch: Boolean, disabled: Set<String>) =
        AnalyticsConfig2("http://127.0.0.1/events", RemoteConfig(killswitch, disabled, "http://127.0.0.1/events", 50))

    @Test
    fun shouldSendEventDropsDisabledEventsAndEverythingOnceTheKillswitchIsOn() = runBlocking {
        // "Deposit_Successful" matches the deposit event's name, the same name Firebase logs in
        // AnalyticsSdkClientTest.
        val sdk = client.createSdk(remote(false, setOf("Deposit_Successful")), deviceInfo)
        val context = sdk.contextProvider.trackingContext
        val deposit = createEvent(context, Events.DepositSuccessful("ok", "25", "deposit", "", "", "t-1", "PIX", "", "BRL"))
        val login = createEvent(context, Events.LoginAttempt())

        // Every sink must make the same decision; the sink's name labels any failure.
        for (sink: AnalyticsSinkLogger in sdk.contextProvider.sinks) {
            assertFalse(sink.name, sink.shouldSendEvent(deposit))
            assertTrue(sink.name, sink.shouldSendEvent(login))
        }

        // A newer remote config replaces the registered one; its killswitch drops every event.
        client.createSdk(remote(true, emptySet()), deviceInfo)
        // These are still the first SDK's sinks, so the check shows they read the registered
        // config each time they decide, not a copy taken when they were built.
        for (sink in sdk.contextProvider.sinks) {
            assertFalse(sink.name, sink.shouldSendEvent(login))
        }
    }

    @Test
    fun createEventWrapsThePayloadAndTheMapFlattensItToStrings() = runBlocking {
        val sdk = client.createSdk(remote(false, emptySet()), deviceInfo)
        val context = sdk.contextProvider.trackingContext
        val click = Events.Click(ClickName.JACKPOT_CLICK, ClickPayload.GeneralClick("hub"))
        // A fixed clock makes the stored timestamp exactly checkable.
        val clock = object : TimeUtil {
            override fun getCurrentTimestampMillis() = 1_700_000_000_123L
        }

        val event = createEvent(context, click, "Home", clock)
        // Built with the default screen and clock, only to compare its id with the first event's.
        val again = createEvent(context, click)

        assertEquals(click, event.payload)
        assertEquals(context, event.context)
        assertEquals(1_700_000_000_123L, event.metadata.timestamp)
        assertEquals("Home", event.metadata.lastRecordedScreenVisit)
        // The id equals its own round trip through UUID.fromString only if it is a canonical
        // lowercase UUID string.
        assertEquals(event.metadata.id, UUID.fromString(event.metadata.id).toString())
        assertNotEquals(event.metadata.id, again.metadata.id)

        val map = click.toAnalyticsCompatibleMap()
        assertEquals("click", map["name"])
        assertEquals("clickstream", map["category"])
        assertEquals("JACKPOT_CLICK", map["click_name"])
        // A null label is flattened to the string "null", not left out.
        assertEquals("null", map["label"])
        // The click payload stays a nested map holding its own type and value strings.
        val nested = map["click"] as Map<*, *>
        assertEquals("hub", nested["click_value"])
        assertEquals("general_click", nested["type"])
    }
}
