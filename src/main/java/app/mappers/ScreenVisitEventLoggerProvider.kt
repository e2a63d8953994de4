package app.mappers

import app.analytics.ScreenVisitAnalyticsLogger

/**
 * An activity whose logger its screens report their session screen visits to.
 */
interface ScreenVisitEventLoggerProvider {
    fun provideEventLogger(): ScreenVisitAnalyticsLogger?
}
