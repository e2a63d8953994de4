/*
 * Builds events from payloads and dispatches them to the provider's sinks, launching each sink
 * call as its own background coroutine so callers return without waiting; clickstream and other
 * events go to separate sink sets.
 */
package com.norrivia.multiplatform.data.core.analytics

import com.norrivia.multiplatform.data.core.analytics.data.sink.AnalyticsSinkLogger
import com.norrivia.multiplatform.data.core.analytics.data.sink.clickstream.ClickstreamAnalyticsSink
import com.norrivia.multiplatform.data.core.analytics.generated.EventPayload
import com.norrivia.multiplatform.data.core.analytics.util.createEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import scope.BackgroundScope
import time.SystemTimeUtil

class AnalyticsLogger @JvmOverloads constructor(
    private val contextProvider: AnalyticsContextProvider,
    private val backgroundScope: CoroutineScope = BackgroundScope,
) {
    private val dispatcher = SystemTimeUtil
    fun log(payload: EventPayload) {
        val event = createEvent(contextProvider.trackingContext, payload, timeUtil = dispatcher)
        // Case-insensitive, so a category of "ClickStream" also takes this branch.
        if (event.payload.category.equals("clickstream", ignoreCase = true)) {
            // Only the first matching sink receives it; with none, the event is dropped.
            val clickstreamSink = contextProvider.sinks
                .filterIsInstance<ClickstreamAnalyticsSink>()
                .firstOrNull()

            if (clickstreamSink != null) {
                backgroundScope.launch { clickstreamSink.log(event) }
            }
        } else {
            // Clickstream sinks are skipped; each other sink gets its own launch.
            contextProvider.sinks
                .filterIsInstance<AnalyticsSinkLogger>()
                .filter { it !is ClickstreamAnalyticsSink }
                .forEach { sink ->
                    backgroundScope.launch { sink.log(event) }
                }
        }
    }

    fun screenView(screenName: String) {
        // Context is read once and shared by all launches; unlike log, clickstream sinks are
        // included.
        val ctx = contextProvider.trackingContext
        contextProvider.sinks.filterIsInstance<AnalyticsSinkLogger>().forEach { sink ->
            backgroundScope.launch { sink.screenView(screenName, ctx) }
        }
    }
}
