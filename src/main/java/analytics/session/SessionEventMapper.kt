/*
 * Sends a session-start or session-user model through the tracker's manager as a Completable; kind
 * 0 casts the input to start and any other kind casts it to user, so a mismatched input throws.
 */
package analytics.session

import com.norrivia.analytics.model.SessionSessionStart
import com.norrivia.analytics.model.SessionSessionUser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class SessionEventMapper(
    val session: SessionTracker2,
    val kind: Int
) : Function<Any, Completable> {
    override fun apply(t: Any): Completable = when (kind) {
        0 -> session.manager.sendEvent("session_start", t as SessionSessionStart)
        else -> session.manager.sendEvent("session_user", t as SessionSessionUser)
    }
}
