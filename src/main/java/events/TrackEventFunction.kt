package events

import analytics.session.SessionTracker
import app.analytics.AnalyticsEvent
import com.squareup.wire.Message
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import java.time.Instant
import java.util.UUID

/**
 * SessionTracker.sendEvent's step ([kind] 20, the only one): once the session is active, the event [name] with its
 * encoded [message] is stored under a new id, at [date], in the tracker's session, for the uploader to send.
 */
class TrackEventFunction(
    val tracker: SessionTracker,
    val message: Message<*, *>?,
    val name: String,
    val date: Instant,
    val kind: Int,
) : Function<Any, CompletableSource> {

    override fun apply(sessionActive: Any): CompletableSource =
        tracker.databaseRepository.insertEvent(
            AnalyticsEvent(UUID.randomUUID().toString(), date.toEpochMilli(), name, message?.encode(), tracker.sessionId.orEmpty())
        )
}
