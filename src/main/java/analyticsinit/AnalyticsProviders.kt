package analyticsinit

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Supplies the analytics SDK instances the app logs to, created on first use; [kind] 11 is the
 * Firebase Analytics instance.
 */
class AnalyticsProviders(val kind: Int) : () -> Any {
    override fun invoke(): Any = Firebase.analytics
}
