package app.tracking

import analytics.wiring.AnalyticsManager
import app.network2.BaseRegistrationPresenter
import com.google.gson.Gson

/**
 * The app-wide analytics logger the home screen reports its header, banner and quick-link clicks
 * through; its events go out as every other logger's do.
 */
class AppAnalyticsEventLogger(
    gson: Gson,
    analyticsManager: AnalyticsManager,
) : BaseRegistrationPresenter(gson, analyticsManager)
