/*
 * Reports a screen visit within a session through three inherited channels in a fixed order. Each
 * call logs the visit, sends a named message, calls trackEvent with null and the screen name, and
 * then sends the generated payload.
 */
package analytics4

import app.network2.BaseRegistrationPresenter
import analytics.wiring.AnalyticsManager
import com.google.gson.Gson
import com.norrivia.analytics.model.SessionSessionScreenVisit
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import app.analytics.ScreenVisitAnalyticsLogger
import logging.Log2

class SessionScreenVisitTracker(
    gson: Gson,
    analyticsManager: AnalyticsManager
) : BaseRegistrationPresenter(gson, analyticsManager), ScreenVisitAnalyticsLogger {

    override fun trackSessionScreenVisit(screenName: String) {
        Log2.logger.log("session_screen_visit -> $screenName")
        trackMessage(
            "session_screen_visit",
            SessionSessionScreenVisit(screenName)
        )
        // The first argument is always null here, and the screen name goes second.
        this.trackEvent(null, screenName)
        trackPayload(Events.SessionScreenVisit(screenName))
    }
}
