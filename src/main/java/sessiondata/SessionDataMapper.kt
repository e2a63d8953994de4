package sessiondata

import analytics.session.SessionTracker2
import com.norrivia.analytics.model.SessionSessionPushNotifications
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Sends the session's push-notification state as session_push_notifications. Input of the wrong
 * type fails the stream.
 */
class SessionDataMapper(
    val kind: Int,
    val session: SessionTracker2,
) : Function<Any, Completable> {

    override fun apply(t: Any): Completable =
        session.manager.sendEvent("session_push_notifications", t as SessionSessionPushNotifications)
}
