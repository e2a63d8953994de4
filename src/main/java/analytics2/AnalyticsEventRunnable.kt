/*
 * Runs one analytics event when invoked as a no-argument function. Each call casts the presenter's
 * secondary to AnalyticsManager. The AppsFlyer path merges the manager's UTM parameters into the
 * bundle and logs the result at debug level first. It then stops quietly when no analytics config
 * is set, and it catches failures instead of passing them to the caller.
 */
package analytics2

import analytics.wiring.AnalyticsManager
import android.os.Bundle
import app.network2.BaseRegistrationPresenter
import bundles.utmParams
import com.appsflyer.AppsFlyerLib
import logging.Log2

// type 0 forwards the event to the analytics client, any other type sends it to AppsFlyer
internal class AnalyticsEventRunnable(
    private val manager: BaseRegistrationPresenter,
    private val eventName: String,
    private val params: Bundle?,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                (manager.secondary as AnalyticsManager).trackEvent(eventName, params)
                return
            }

            else -> {
                val analytics = manager.secondary as AnalyticsManager
                val bundle = params.utmParams(analytics.utmParams)
                Log2.debug("AnalyticsManager -> Sending AppsFlyer event: $eventName with params: $bundle")
                // With no config the event has already been logged at debug level but is never
                // sent.
                if (analytics.analyticsConfig == null) {
                    return
                }
                // Bundle values are read with getString, so any non-String value reaches AppsFlyer
                // as null.
                try {
                    (analytics.utmAppier.value as AppsFlyerLib)
                        .logEvent(
                            analytics.context,
                            eventName,
                            bundle?.let { values -> values.keySet()?.associateWith { values.getString(it) } }
                        )
                } catch (error: Throwable) {
                    // Failures are logged and not rethrown, so invoke returns normally.
                    Log2.error(error = error)
                }
                return
            }
        }
    }
}
