package analytics

import analytics.wiring.AnalyticsManager
import android.os.Bundle
import com.google.gson.Gson
import com.norrivia.link.DynamicLink
import common.result.BingoProvider

/**
 * Splash analytics: reports how the first-start invite link lookup ended.
 */
class SplashConfigStore(
    private val gson: Gson,
    private val analyticsManager: AnalyticsManager,
) {

    /**
     * A found link is sent as JSON, a failed lookup with its error; an empty result sends only
     * the status.
     */
    fun logInviteLinkResult(result: BingoProvider<DynamicLink>) {
        val link = result.getOrNull()
        val error = result.errorOrNull()
        val bundle = Bundle()
        bundle.putString("status", if (link != null) "success" else if (error != null) "failure" else "empty")
        link?.let { bundle.putString("link", gson.toJson(it)) }
        error?.let { bundle.putString("error", it.toString()) }
        analyticsManager.trackEvent("Splash_InviteLinkResult", bundle)
    }
}
