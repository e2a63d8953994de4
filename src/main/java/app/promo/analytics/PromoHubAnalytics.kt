/*
 * Sends click events for the promotions hub to the analytics manager, each under the event name
 * Promo_Hub. Every method builds a bundle with the inherited createBundle from eventAction
 * "click", the caller's label and user id, and the current time in epoch milliseconds as a string.
 * trackBonusClick adds bonusId, trackPromoClick adds promoId and trackHubClick adds nothing more.
 */
package app.promo.analytics

import analytics.wiring.AnalyticsManager
import app.network2.BaseRegistrationPresenter
import com.google.gson.Gson
import java.time.Instant

class PromoHubAnalytics(
    gson: Gson,
    private val analyticsManager: AnalyticsManager,
) : BaseRegistrationPresenter(gson, analyticsManager) {

    fun trackBonusClick(eventLabel: String, userId: String, bonusId: String) {
        val bundle = createBundle(
            Pair("eventAction", "click"),
            Pair("eventLabel", eventLabel),
            Pair("userId", userId),
            Pair("timestamp", Instant.now().toEpochMilli().toString()),
            Pair("bonusId", bonusId),
        )
        analyticsManager.logEvent("Promo_Hub", bundle)
    }

    /**
     * Unlike in trackBonusClick, userId may be null here and is handed to createBundle as it is.
     */
    fun trackPromoClick(eventLabel: String, userId: String?, analyticsPromotionId: String) {
        val bundle = createBundle(
            Pair("eventAction", "click"),
            Pair("eventLabel", eventLabel),
            Pair("userId", userId),
            Pair("timestamp", Instant.now().toEpochMilli().toString()),
            Pair("promoId", analyticsPromotionId),
        )
        analyticsManager.logEvent("Promo_Hub", bundle)
    }

    fun trackHubClick(eventLabel: String, userId: String?) {
        val bundle = createBundle(
            Pair("eventAction", "click"),
            Pair("eventLabel", eventLabel),
            Pair("userId", userId),
            Pair("timestamp", Instant.now().toEpochMilli().toString()),
        )
        analyticsManager.logEvent("Promo_Hub", bundle)
    }
}
