/*
 * Posts batches of clickstream events once an analytics config has been published. sendEvents
 * waits on the shared config registry flow for an AnalyticsDirectusConfig and reads its
 * clickstream endpoint. It then posts the events as one JSON body through the execute wrapper
 * inherited from UserAgentProvider.
 */
package com.norrivia.multiplatform.data.core.analytics.data.source.remote

import com.norrivia.multiplatform.data.core.analytics.data.model.AnalyticsDirectusConfig
import com.norrivia.multiplatform.data.core.analytics.generated.Event
import config.ApiConfigRegistry
import config.ConfigNotFoundException
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.timeout
import kotlinx.serialization.builtins.ListSerializer
import kotlin.time.Duration.Companion.milliseconds
import app.coroutines.continuation.UserAgentProvider
import serialization.JsonProvider

internal class ClickstreamAnalyticsRemoteSourceImpl(
    httpClient: HttpClient,
) : UserAgentProvider(httpClient), ClickstreamAnalyticsRemoteSource {

    /**
     * The catch block rethrows any upstream failure, not only the timeout, as
     * ConfigNotFoundException.
     */
    override suspend fun sendEvents(events: List<Event>) {
        // Waits up to 5 seconds for the analytics config to be published, otherwise fails.
        val config = ApiConfigRegistry.configStore
            .mapNotNull { it[AnalyticsDirectusConfig::class.simpleName] }
            .filterIsInstance<AnalyticsDirectusConfig>()
            .timeout(5000.milliseconds)
            .catch { throw ConfigNotFoundException(AnalyticsDirectusConfig::class.simpleName ?: "") }
            .first()
        // A config without a clickstream endpoint makes the call return quietly, so the events are
        // dropped and no request is sent.
        val endpoint = config.endpoints.clickstream ?: return
        execute { client: HttpClient ->
            client.post(endpoint) {
                // ListSerializer encodes the whole batch as a single JSON array, so two events
                // become [{...},{...}].
                setBody(JsonProvider.json.encodeToString(ListSerializer(Event.serializer()), events))
            }
        }
    }
}
