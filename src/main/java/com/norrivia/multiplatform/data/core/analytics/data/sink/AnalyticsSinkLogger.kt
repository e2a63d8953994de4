/*
 * Adds event logging and screen-view reporting to a sink, plus a default gate that decides whether
 * an event may be sent. The gate waits for the analytics config to appear in the shared registry
 * flow. It then applies the config's global killswitch and its per-event disable list. If no
 * config arrives, the event is sent.
 */
package com.norrivia.multiplatform.data.core.analytics.data.sink

import com.norrivia.multiplatform.data.core.analytics.data.model.AnalyticsDirectusConfig
import com.norrivia.multiplatform.data.core.analytics.generated.Context
import com.norrivia.multiplatform.data.core.analytics.generated.Event
import config.ApiConfigRegistry
import config.ConfigNotFoundException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.timeout

interface AnalyticsSinkLogger : AnalyticsSink {
    suspend fun log(event: Event)
    suspend fun screenView(screenName: String, context: Context)

    /**
     * Any upstream failure, including the five-second timeout, is rethrown as
     * ConfigNotFoundException, so the outer catch turns it into true.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    suspend fun shouldSendEvent(event: Event): Boolean =
        try {
            // Configs are published as a map keyed by the config class's simple name
            val config = ApiConfigRegistry.configStore
                .mapNotNull { it[AnalyticsDirectusConfig::class.simpleName] }
                .filterIsInstance<AnalyticsDirectusConfig>()
                .timeout(5000.milliseconds)
                .catch { throw ConfigNotFoundException(AnalyticsDirectusConfig::class.simpleName.orEmpty()) }
                .first()

            // Check if the killswitch is enabled
            if (config.killswitch) {
                // The killswitch wins over the list. Otherwise, with disabledEvents holding
                // "purchase", only events named "purchase" are dropped.
                false
            } else {
                // Check if a specific event is disabled
                !config.disabledEvents.contains(event.payload.name)
            }
        } catch (_: ConfigNotFoundException) {
            // Default to sending the event
            true
        }
}
