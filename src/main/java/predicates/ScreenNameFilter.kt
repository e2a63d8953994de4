package predicates

import tracking.AnalyticsTracker
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes only a set screen name: the empty name a tracker starts and resets with is dropped.
 */
class ScreenNameFilter(val kind: Int, val tracker: AnalyticsTracker) : Predicate<String> {
    override fun test(screenName: String): Boolean = screenName.isNotEmpty()
}
