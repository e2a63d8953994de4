package app.navigation

import app.analytics.ScreenVisitAnalyticsLogger
import app.analytics.user.UserEventLogger
import app.promo.PromoSessionRepository

/**
 * What the main screen's navigation hands on (ModuleDefinition 2 builds it): the promo session, the
 * event logger and the screen-visit logger.
 */
class MainNavigatorDelegate(
    val userService: PromoSessionRepository,
    val eventTracker: UserEventLogger,
    val visitAnalyticsLogger: ScreenVisitAnalyticsLogger,
)
