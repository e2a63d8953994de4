/*
 * Sends one screen-open event to analytics in two forms, first the named message through
 * trackMessage and then the generated payload through trackPayload. It then writes the event name
 * and the message to the log.
 */
package analytics4

import app.network2.BaseRegistrationPresenter
import analytics.wiring.AnalyticsManager
import com.google.gson.Gson
import com.squareup.wire.AndroidMessage
import com.norrivia.multiplatform.data.core.analytics.generated.EventPayload
import tracking.CoreRepository
import logging.Log2

class ScreenOpenTracker(
    gson: Gson,
    analyticsManager: AnalyticsManager,
    ) : BaseRegistrationPresenter(gson, analyticsManager), CoreRepository {

    override fun trackScreenOpen(eventName: String, data: AndroidMessage<*, *>, eventPayload: EventPayload) {
        trackMessage(eventName, data)
        trackPayload(eventPayload)
        Log2.logger.logFormat("ScreenOpen event sent: %s\n%s", eventName, data)
    }
}
