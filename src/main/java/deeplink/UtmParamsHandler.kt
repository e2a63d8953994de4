package deeplink

import analytics5.AnalyticsSdkClient
import com.norrivia.core.link.UtmParams

/**
 * Keeps the UTM params of the link the app was opened with: they go to the analytics client
 * ([sessionTracker]), whose sinks read them and which reports the session's type once per change.
 */
internal class UtmParamsHandler(val sessionTracker: AnalyticsSdkClient) {

    var utmParams: UtmParams?
        get() = sessionTracker.utmParams
        set(value) {
            sessionTracker.utmParams = value
        }
}
