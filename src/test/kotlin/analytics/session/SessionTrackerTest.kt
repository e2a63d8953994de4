/*
 * Takes the SessionTracker from the started Koin graph and sends an event before the session is
 * active. It checks that nothing is stored, then starts the session from a worker thread and
 * expects the held event to be stored under the tracker's session id. The event's Wire payload
 * must decode back to the screen name it was sent with.
 */
package analytics.session

import com.norrivia.analytics.model.SessionSessionScreenVisit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTrackerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eventsAreStoredOnlyOnceTheSessionIsActive() {
        // GlobalContext.get() reads the Koin graph the Robolectric application has already
        // started; stopKoin in tearDown clears it for the next test.
        val tracker = GlobalContext.get().get<SessionTracker>()
        tracker.sessionId = "session-1"
        val stored = { tracker.databaseRepository.observeAnalyticsEvents().blockingFirst() }

        tracker.sendEvent("session_screen_visit", SessionSessionScreenVisit("casino")).subscribe()
        // Waits 300 ms so that a premature write would have time to appear before the empty check.
        Thread.sleep(300)
        assertTrue(stored().isEmpty())

        // The session starts off the main thread, where Room may store the held event.
        Thread { tracker.sessionActive.onNext(true) }.apply { start() }.join()
        val end = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for up to 5 s, because the held event is written asynchronously once
        // the session turns active.
        while (stored().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val event = stored().single()
        assertEquals("session_screen_visit", event.eventType)
        // The session id set on the tracker above is stamped onto the stored row.
        assertEquals("session-1", event.sessionId)
        assertEquals("casino", SessionSessionScreenVisit.ADAPTER.decode(event.payload!!).screenName)
    }
}
