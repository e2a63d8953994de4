/*
 * Sends welcome-bonus analytics events through trackEvent, inherited from
 * BaseRegistrationPresenter along with the Gson and AnalyticsManager it is given. Only
 * logWelmeRixEvent attaches a bundle, which holds the caller's event label; the award methods send
 * fixed event names with no bundle.
 */
package app.analytics.user

import analytics.wiring.AnalyticsManager
import app.network2.BaseRegistrationPresenter
import com.google.gson.Gson
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixType

class WelmeRixEventLogger(
    gson: Gson,
    analyticsManager: AnalyticsManager,
) : BaseRegistrationPresenter(
    gson,
    analyticsManager,
) {
    /**
     * The caller's label is passed through as event_label under "WelmeRix_Bonus".
     */
    fun logWelmeRixEvent(bonusEventLabel: String) {
        trackEvent(
            createBundle(Pair("event_label", bonusEventLabel)),
            "WelmeRix_Bonus",
        )
    }

    /**
     * A null type or any type other than SPORT or CASINO sends nothing.
     */
    fun logWelmeRixAwarded(welmeRixType: WelmeRixType?) {
        // SPORT and CASINO each map to their own awarded event name.
        when (welmeRixType) {
            WelmeRixType.SPORT -> {
                trackEvent(
                    null,
                    "WelmeRix_Sports_Awarded",
                )
            }

            WelmeRixType.CASINO -> {
                trackEvent(
                    null,
                    "WelmeRix_Casino_Awarded",
                )
            }

            else -> {}
        }
    }

    /** Sent once the user confirmed declining every welcome bonus. */
    fun logBonusNoneAwarded() {
        trackEvent(null, "WelmeRix_None_Awarded")
    }
}
