package app.analytics.user

import android.os.Bundle

/**
 * Logs the account feature's analytics events by name, with optional parameters.
 */
interface UserFeatureAccountAnalyticsEventLogger {

    fun logEvent(bundle: Bundle?, eventName: String)
}
