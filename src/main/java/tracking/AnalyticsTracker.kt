package tracking

import screendata.ScreenModel

/**
 * Tracks the opening of one screen: it is told the screen's name, starts tracking, and is reset
 * when the screen goes away.
 */
interface AnalyticsTracker {
    fun setScreenName(screenName: String)

    /** Called with analytics data of a type this tracker does not take. */
    fun onWrongModel(data: ScreenModel)

    fun startTracking()

    fun reset()
}
