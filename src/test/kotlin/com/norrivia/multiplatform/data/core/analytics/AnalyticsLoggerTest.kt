/*
 * Covers the analytics path from AnalyticsLogger to the sinks held by AnalyticsContextProvider;
 * the logger hands events on asynchronously, so the tests poll. FirebaseAnalyticsSink passes
 * non-clickstream events to a FirebaseAnalyticsEngine as a flat parameter map.
 * ClickstreamAnalyticsSink keeps clickstream events in PersistentEventStorage and posts them as
 * one JSON array to the configured endpoint once the stored count reaches the batch size. The
 * killswitch and the disabled names decide shouldSendEvent, and createEvent stamps each payload
 * with an id, a timestamp and the last screen visited.
 */
package com.norrivia.multiplatform.data.core.analytics

import com.norrivia.multiplatform.data.core.analytics.data.model.AnalyticsConfig
import com.norrivia.multiplatform.data.core.analytics.data.model.AnalyticsDirectusConfig
import com.norrivia.multiplatform.data.core.analytics.data.model.AnalyticsEndpointConfig
import com.norrivia.multiplatform.data.core.analytics.data.sink.FirebaseAnalyticsSink
import com.norrivia.multiplatform.data.core.analytics.data.sink.clickstream.ClickstreamAnalyticsSink
import com.norrivia.multiplatform.data.core.analytics.data.sink.clickstream.model.ClickstreamConfig
import com.norrivia.multiplatform.data.core.analytics.data.sink.clickstream.model.ClickstreamDeviceInformation
import com.norrivia.multiplatform.data.core.analytics.data.source.local.FirebaseAnalyticsEngine
import com.norrivia.multiplatform.data.core.analytics.data.source.local.PartialEvent
import com.norrivia.multiplatform.data.core.analytics.data.source.local.PersistentEventStorage
import com.norrivia.multiplatform.data.core.analytics.generated.ClickName
import com.norrivia.multiplatform.data.core.analytics.generated.ClickPayload
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.multiplatform.data.core.analytics.generated.Jurisdiction
import com.norrivia.multiplatform.data.core.analytics.generated.Platform
import com.norrivia.multiplatform.data.core.analytics.util.createEvent
import com.norrivia.multiplatform.data.core.analytics.util.toAnalyticsCompatibleMap
import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import config.ApiConfigRegistry
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import loopback.LoopbackApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import time.TimeUtil

class AnalyticsLoggerTest {

    /**
     * Keeps events in memory in a copy-on-write list, because the sink adds to it from another
     * thread while the test reads it; getAndClear returns a copy taken before the list is emptied.
     */
    private class MemoryStorage : PersistentEventStorage {
        val events = CopyOnWriteArrayList<PartialEvent>()
        override fun add(event: PartialEvent) { events += event }
        override fun count() = events.size
        override fun getAndClear() = events.toList().also { events.clear() }
    }

    /**
     * Records each logged name with its parameter map; userId starts as "unset", so a call that
     * sets it to null would be visible.
     */
    private class RecordingEngine : FirebaseAnalyticsEngine {
        val logged = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()
        var userId: String? = "unset"
        override fun logEvent(name: String, params: Map<String, Any?>) { logged += name to params }
        override fun setUserID(userId: String?) { this.userId = userId }
    }

    /**
     * The "RO" in the jurisdiction is the value the clickstream upload reports as app_country.
     */
    private val appConfig = AnalyticsConfig(
        Platform.ANDROID, "app", "4.7.1", "com.example.games",
        Jurisdiction("norrivia", "online", "RO", "com", "ONJN"), true, "install-1",
    )
    /**
     * The third value is what the upload reports as device_manufacturer.
     */
    private val device = ClickstreamDeviceInformation("ro", "Pixel", "Google", "android", "14", "Europe/Bucharest", "ad-1")

    /**
     * Polls every 50 ms and fails with "timed out" once 15 seconds pass without the check holding.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    /**
     * With no server, the endpoint url is null; otherwise it is the server's base url plus
     * /events, which is the path the upload test expects.
     */
    private fun directus(server: LoopbackApiServer?, batchSize: Int = 20, killswitch: Boolean = false, disabled: Set<String> = emptySet()) =
        AnalyticsDirectusConfig(killswitch, disabled, AnalyticsEndpointConfig(server?.let { "${it.baseUrl}/events" }), batchSize)

    @Test
    fun clickstreamEventsGoToTheClickstreamSinkAndOthersToFirebaseWithTheFlattenedPayload() {
        val engine = RecordingEngine()
        val storage = MemoryStorage()
        val provider = AnalyticsContextProvider(
            appConfig, directus(null),
            listOf(FirebaseAnalyticsSink(engine), ClickstreamAnalyticsSink(ClickstreamConfig(Platform.ANDROID, device), storage)),
        )
        val logger = AnalyticsLogger(provider)

        logger.log(Events.LoginAttempt(category = "Login"))
        logger.log(Events.Click(ClickName.HOME_BANNER_CLICK, ClickPayload.GeneralClick("banner-1")))

        // Waits until each sink has received something, then allows 200 ms for any extra delivery
        // to appear before single() asserts there was exactly one.
        waitFor { engine.logged.isNotEmpty() && storage.events.isNotEmpty() }
        Thread.sleep(200)
        val (name, params) = engine.logged.single()
        // The event name is the category and action joined by an underscore, and the same name is
        // repeated under "name"; eventOwner arrives with the event although the test never passes
        // it.
        assertEquals("Login_Attempt", name)
        assertEquals("Attempt", params["eventAction"])
        assertEquals("Login", params["eventCategory"])
        assertEquals("player_account_management", params["eventOwner"])
        assertEquals("", params["eventLabel"])
        assertEquals("Login_Attempt", params["name"])
        assertEquals("click", storage.events.single().toEvent().payload.name)
    }

    @Test
    fun clickstreamEventsArePostedAsOneJsonArrayAtBatchSizeAndScreenVisitsLinkThePreviousScreen() {
        LoopbackApiServer().use { server ->
            ApiConfigRegistry.register(UserAgentApiConfiguration("games-test"))
            val storage = MemoryStorage()
            val sink = ClickstreamAnalyticsSink(ClickstreamConfig(Platform.ANDROID, device), storage)
            val provider = AnalyticsContextProvider(appConfig, directus(server, batchSize = 3), listOf(sink))
            val logger = AnalyticsLogger(provider)

            // The session start is stored first, so with a batch size of 3 the session_start, home
            // view and casino view fill one batch and trigger the single POST.
            runBlocking { AnalyticsLifecycleManager(provider).startSession() }
            logger.screenView("home")
            // Waiting for two stored events keeps the home view ahead of the casino view, whose
            // metadata must name home as the previous screen.
            waitFor { storage.events.size == 2 }
            logger.screenView("casino")

            waitFor { server.requests.any { it.method == "POST" } }
            val upload = server.requests.single { it.method == "POST" }
            assertEquals("/events", upload.path)
            val events = Json.parseToJsonElement(upload.body).jsonArray
            assertEquals(3, events.size)
            val start = events[0].jsonObject["payload"]!!.jsonObject
            assertEquals("session_start", start["name"]!!.jsonPrimitive.content)
            assertEquals("Google", start["device_manufacturer"]!!.jsonPrimitive.content)
            assertEquals("RO", start["app_country"]!!.jsonPrimitive.content)
            val casino = events[2].jsonObject
            assertEquals("casino", casino["payload"]!!.jsonObject["screen_name"]!!.jsonPrimitive.content)
            assertEquals("home", casino["metadata"]!!.jsonObject["lastRecordedScreenVisit"]!!.jsonPrimitive.content)
            // After a successful upload, the storage is empty.
            assertTrue(storage.events.isEmpty())
        }
    }

    @Test
    fun killswitchDropsEveryEventAndTheDisableListDropsNamedOnes() = runBlocking {
        val engine = RecordingEngine()
        val sink = FirebaseAnalyticsSink(engine)
        // The disabled set holds event names such as Login_Attempt, and it blocks only the events
        // it names.
        val provider = AnalyticsContextProvider(appConfig, directus(null, disabled = setOf("Login_Attempt")), listOf(sink))
        val login = createEvent(provider.trackingContext, Events.LoginAttempt())
        val activated = createEvent(provider.trackingContext, Events.AccountActivated())

        assertFalse(sink.shouldSendEvent(login))
        assertTrue(sink.shouldSendEvent(activated))

        // The sink reads the config from ApiConfigRegistry when it decides, so registering a
        // killswitched config turns off the same sink that just allowed this event.
        ApiConfigRegistry.register(directus(null, killswitch = true))
        assertFalse(sink.shouldSendEvent(activated))
        // log follows the same decision, so the engine records nothing.
        sink.log(activated)
        assertTrue(engine.logged.isEmpty())
    }

    @Test
    fun createEventStampsIdTimeAndPreviousScreenAndThePayloadFlattensToStrings() {
        val provider = AnalyticsContextProvider(appConfig, directus(null), emptyList())
        // The clock always returns the same instant, so the stamped timestamp can be compared
        // exactly.
        val clock = object : TimeUtil { override fun getCurrentTimestampMillis() = 1_700_000_000_123L }
        val payload = Events.Click(ClickName.JACKPOT_CLICK, ClickPayload.GamingClick(gameId = "g1", gameRow = 2))

        val first = createEvent(provider.trackingContext, payload, "home", clock)
        val second = createEvent(provider.trackingContext, payload, timeUtil = clock)

        assertEquals(1_700_000_000_123L, first.metadata.timestamp)
        assertEquals("home", first.metadata.lastRecordedScreenVisit)
        // Both events carry the same timestamp but different ids, so the id is not taken from the
        // time alone.
        assertNotEquals(first.metadata.id, second.metadata.id)
        val map = payload.toAnalyticsCompatibleMap()
        assertEquals("JACKPOT_CLICK", map["click_name"])
        val click = map["click"] as Map<*, *>
        assertEquals("g1", click["game_id"])
        // Values are flattened to strings, so gameRow 2 becomes "2", and the click's subtype
        // appears as type "gaming_click" beside its fields.
        assertEquals("2", click["game_row"])
        assertEquals("gaming_click", click["type"])
    }
}
