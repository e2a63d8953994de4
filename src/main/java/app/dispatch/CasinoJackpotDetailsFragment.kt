package app.dispatch

import app.analytics.ScreenVisitAnalyticsLogger
import com.norrivia.multiplatform.data.core.analytics.generated.EventPayload
import com.squareup.wire.AndroidMessage
import tracking.CoreRepository

/**
 * The jackpot details screen as its tab-open logging (TabScreenOpenObserver) reads it: the screen-visit logger,
 * the screen-open event sender and the category and source its opens are reported with.
 */
interface CasinoJackpotDetailsFragment {
    val screenVisitLogger: ScreenVisitAnalyticsLogger?
    val coreRepository: CoreRepository?
    val analyticsArgs: JackpotAnalyticsArgs
}

/** The category and source a jackpot details screen reports its tab opens with. */
data class JackpotAnalyticsArgs(val categoryName: String?, val sourceName: String?)

/** Records a visit of the screen [screenName] in the session (the visit logger's session screen visit). */
internal fun ScreenVisitAnalyticsLogger.logScreenVisit(screenName: String) = trackSessionScreenVisit(screenName)

/** Sends the screen-open event [eventName], as its message and as its multiplatform payload. */
internal fun CoreRepository.logEvent(eventName: String, data: AndroidMessage<*, *>, payload: EventPayload) =
    trackScreenOpen(eventName, data, payload)
