/*
 * Checks that a ScreenOpenCasinoTracker built over a ScreenOpenTracker and the test
 * AnalyticsManager stores exactly one casino_open event for one startTracking, even when game data
 * is attached twice. The event is read back from the session's Room-backed repository, and its
 * Wire-encoded payload is decoded to check the screen name and game id.
 */
package analytics.casino

import analytics.wiring.analyticsManagerForTest
import analytics4.ScreenOpenTracker
import app.navigation4.ScreenModel
import com.google.gson.Gson
import com.norrivia.analytics.model.ScreenOpenGamingCasinoOpen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenOpenCasinoTrackerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun oneCasinoOpenPerTrackingOnceTheScreenNameAndGameAreKnown() {
        val manager = analyticsManagerForTest()
        val sessions = manager.clickhouseAnalyticsManager
        // Marks the session active up front, so the event is written at once rather than held
        // back, as SessionTrackerTest shows happens before a session starts.
        sessions.sessionActive.onNext(true)
        val tracker = ScreenOpenCasinoTracker(ScreenOpenTracker(Gson(), manager))

        tracker.startTracking()
        tracker.updateScreenName("casino_lobby")
        tracker.attachData(ScreenModel(gameId = "g-1", gameName = "Book of Ra"))
        tracker.attachData(ScreenModel(gameId = "g-2", gameName = "Sweet Bonanza"))

        val stored = { sessions.databaseRepository.observeAnalyticsEvents().blockingFirst() }
        val end = System.currentTimeMillis() + 5_000
        // The event is stored asynchronously, so this polls every 20 ms for up to 5 s until the
        // first row appears.
        while (stored().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        // This extra wait gives a second event, if one were wrongly written, time to land before
        // single() runs.
        Thread.sleep(200)
        val event = stored().single()
        assertEquals("casino_open", event.eventType)
        val open = ScreenOpenGamingCasinoOpen.ADAPTER.decode(event.payload!!)
        assertEquals("casino_lobby", open.screenName)
        // g-1, not g-2, is expected: the first attached model is the one sent, and the later
        // attachData is ignored.
        assertEquals("g-1", open.gameId)
    }
}
