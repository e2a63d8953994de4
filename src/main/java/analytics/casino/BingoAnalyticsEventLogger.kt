package analytics.casino

import analytics.wiring.AnalyticsManager
import app.network2.BaseRegistrationPresenter
import com.google.gson.Gson

/**
 * Logs the bingo screens' events (the legend opened, a game played) through the shared tracking
 * base.
 */
class BingoAnalyticsEventLogger(
    analyticsManager: AnalyticsManager,
    gson: Gson,
) : BaseRegistrationPresenter(gson, analyticsManager)
