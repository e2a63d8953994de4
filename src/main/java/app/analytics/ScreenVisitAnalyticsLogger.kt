package app.analytics

/**
 * Reports each screen the user visits in the current session, by its analytics screen name.
 */
interface ScreenVisitAnalyticsLogger {
    fun trackSessionScreenVisit(screenName: String)
}
