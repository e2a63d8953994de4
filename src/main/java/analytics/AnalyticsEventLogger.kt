package analytics

import analytics.wiring.AnalyticsManager
import app.network2.BaseRegistrationPresenter
import com.google.gson.Gson

/**
 * Logs the identity-verification and account screens' events (trackEvent with a bundle and an event name) through
 * the shared tracking base.
 */
class AnalyticsEventLogger(
    gson: Gson,
    analyticsManager: AnalyticsManager,
) : BaseRegistrationPresenter(
    gson,
    analyticsManager,
)
