/*
 * Subclasses BaseRegistrationPresenter without additions, forwarding the Gson and AnalyticsManager
 * it receives unchanged.
 */
package analytics.lotto

import analytics.wiring.AnalyticsManager
import app.network2.BaseRegistrationPresenter
import com.google.gson.Gson

class LottoAnalyticsLogger(
    gson: Gson,
    analyticsManager: AnalyticsManager,
) : BaseRegistrationPresenter(
    gson,
    analyticsManager
)
