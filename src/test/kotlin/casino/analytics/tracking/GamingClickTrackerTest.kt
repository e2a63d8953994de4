/*
 * Tracks one game-tile launch click through the analytics manager built for tests and reads it
 * back from the session database as a decoded Click. The session is marked active before the click
 * is tracked. The test then polls the stored events for up to five seconds, because the write may
 * land after the call returns. It checks the event type and the click's name, game, provider and
 * section.
 */
package casino.analytics.tracking

import analytics.wiring.analyticsManagerForTest
import com.google.gson.Gson
import com.norrivia.analytics.model.Click
import com.norrivia.analytics.model.ClickName
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.analytics.model.GamingClickEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GamingClickTrackerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aGameTileLaunchIsStoredAsAGamingClickOfTheSession() {
        val manager = analyticsManagerForTest()
        val sessions = manager.clickhouseAnalyticsManager
        sessions.sessionActive.onNext(true)

        GamingClickTracker(Gson(), manager).trackGamingClick(
            GamingClickEvent.GAME_TILE_LAUNCH_CLICK,
            CasinoAnalyticsData(gameName = "book-of-ra", sectionId = "top", sectionRow = 2),
            "novomatic",
        )

        // Each call re-reads the database by taking the first emission of the events stream.
        val stored = { sessions.databaseRepository.observeAnalyticsEvents().blockingFirst() }
        val end = System.currentTimeMillis() + 5_000
        // Polls every 20 ms until something is stored or the deadline passes; single() below fails
        // if zero or several events were stored.
        while (stored().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val event = stored().single()
        assertEquals("click", event.eventType)
        // The payload is a Wire-encoded Click, so it is decoded with the generated adapter; !!
        // fails if no payload was stored.
        val click = Click.ADAPTER.decode(event.payload!!)
        assertEquals(ClickName.GAMING_GAMETILE_LAUNCH_CLICK, click.clickName)
        // The gameName from the analytics data ends up as the click's gameId.
        assertEquals("book-of-ra", click.gamingClick?.gameId)
        assertEquals("novomatic", click.gamingClick?.providerId)
        assertEquals("top", click.gamingClick?.sectionId)
    }
}
