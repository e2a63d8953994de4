/*
 * Runs LottoOpenAnalyticsTracker against a CoreRepository fake that records each trackScreenOpen
 * call, feeding its screenOpenSubject and lottoOpenSubject by hand. It checks that nothing is sent
 * while only the initial lotto model is present. Once the first real lotto model arrives, exactly
 * one lotto_open goes out. Both the data message and the payload carry the screen name set
 * earlier, and the payload keeps that first model's offer id. This is a plain JUnit test with no
 * Robolectric runner.
 */
package analytics.lotto

import com.norrivia.analytics.model.ScreenOpenGamingLottoOpen
import com.norrivia.multiplatform.data.core.analytics.generated.EventPayload
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.squareup.wire.AndroidMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import tracking.CoreRepository

class LottoOpenAnalyticsTrackerTest {

    /**
     * Holds the three arguments of one trackScreenOpen call so the assertions can inspect them
     * afterwards.
     */
    private class Sent(val name: String, val data: AndroidMessage<*, *>, val payload: EventPayload)

    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private val sent = mutableListOf<Sent>()
    private val logger = object : CoreRepository {
        override fun trackScreenOpen(eventName: String, data: AndroidMessage<*, *>, eventPayload: EventPayload) {
            sent += Sent(eventName, data, eventPayload)
        }
    }

    @Test
    fun oneLottoOpenPerStartTrackingOnceNameAndModelsAreSet() {
        val tracker = LottoOpenAnalyticsTracker(logger)
        tracker.startTracking()
        tracker.setScreenName("lotto_home")
        tracker.screenOpenSubject.onNext(ScreenOpenGamingLottoOpen(lottoId = "7"))
        // Nothing goes out while the lotto model is still the initial one.
        assertEquals(0, sent.size)

        tracker.lottoOpenSubject.onNext(Events.LottoOpen(lottoId = "7", lottoOfferId = "o1"))
        // This second model, with lottoId 8, must not produce another send within the same
        // tracking.
        tracker.lottoOpenSubject.onNext(Events.LottoOpen(lottoId = "8"))

        assertEquals(1, sent.size)
        assertEquals("lotto_open", sent[0].name)
        assertEquals("lotto_home", (sent[0].data as ScreenOpenGamingLottoOpen).screenName)
        assertEquals("lotto_home", (sent[0].payload as Events.LottoOpen).screenName)
        // "o1" proves that the payload comes from the first lotto model, not the later one.
        assertEquals("o1", (sent[0].payload as Events.LottoOpen).lottoOfferId)
    }
}
