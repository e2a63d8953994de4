/*
 * Sends a location or session-type model through the tracker's manager as a Completable; kind 0
 * casts the input to location and any other kind casts it to type.
 */
package analytics.session

import com.norrivia.analytics.model.SessionSessionLocation
import com.norrivia.analytics.model.SessionSessionType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class SessionDetailMapper(
    val session: SessionTracker2,
    val kind: Int
) : Function<Any, Completable> {
    override fun apply(t: Any): Completable = when (kind) {
        0 -> session.manager.sendEvent("session_location", t as SessionSessionLocation)
        else -> session.manager.sendEvent("session_type", t as SessionSessionType)
    }
}
