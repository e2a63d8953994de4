/*
 * Keeps the session state that the uploader callbacks share. sessionActive starts false and is
 * switched by those callbacks, which also fill in deviceInfo and user. sendEvent records the time
 * when it is called and passes the name, message and that time to TrackEventFunction. It does this
 * behind a stream on sessionActive that is filtered by BOOLEAN_FILTER, so only true values pass.
 */
package analytics.session

import analytics.AnalyticsEventsDao
import analytics3.AnalyticsData
import analytics3.AnalyticsUser
import com.squareup.wire.Message
import com.norrivia.analytics.model.SessionAttribution
import events.TrackEventFunction
import io.reactivex.rxjava3.internal.operators.observable.t_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import io.reactivex.rxjava3.internal.operators.single.k_2
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Instant

/** Handles basic data related to session tracking */
class SessionTracker(
    val databaseRepository: AnalyticsEventsDao
) {

    /**
     * A BehaviorSubject replays its latest value, so a subscriber that arrives after activation
     * still receives true at once.
     */
    val sessionActive: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    var deviceInfo: AnalyticsData? = null

    var user: AnalyticsUser? = null

    var sessionId: String? = null

    var attribution: SessionAttribution? = null

    var locale: String? = null

    fun sendEvent(name: String, message: Message<*, *>?): k_2 {
        // The timestamp is taken at call time, not when the session later becomes active.
        val date = Instant.now()

        // Waits until the session is active before storing the event
        val sessionStarted = z_2(t_2(sessionActive, SESSION_FILTER, 1)).g(Schedulers.io())
        return k_2(sessionStarted, 0, TrackEventFunction(this, message, name, date, 20))
    }

    companion object {

        private val SESSION_FILTER = SessionMapper.BOOLEAN_FILTER
    }
}
