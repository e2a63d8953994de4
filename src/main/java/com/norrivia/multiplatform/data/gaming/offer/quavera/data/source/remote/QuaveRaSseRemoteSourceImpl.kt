/*
 * Streams table-state updates pushed from a server-sent events endpoint. Each collection of the
 * flow reads the current API configuration, builds the diff URL from its base URL and
 * jurisdiction, and opens a push connection with the injected parser. Every event's data is
 * decoded as a JSON list of table states and emitted as one list.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiTableState
import com.norrivia.multiplatform.network.configuration.KmpApiConfiguration
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import sse.pushApi
import sseparser.SseLineParser

internal class QuaveRaSseRemoteSourceImpl(
    private val httpClient: HttpClient,
    private val sseParser: SseLineParser,
) : QuaveRaSseRemoteSource {

    /**
     * The flow is cold, so each collector reads the configuration and opens its own connection.
     * Nothing is shared between collectors.
     */
    override val tableUpdates: Flow<List<ApiTableState>> = flow {
        val config: IxvaZoApiConfiguration = getConfig()
        emitAll(
            httpClient.pushApi(
                urlString = config.getUrl(),
                headers = emptyMap(),
                sseParser = sseParser,
            ).map { event ->
                // Payloads that cannot be decoded are emitted as an empty list
                runCatching {
                    // Missing event data becomes an empty string, which then takes the same
                    // fallback path as any other undecodable payload.
                    Json.decodeFromString(ListSerializer(ApiTableState.serializer()), event.data.orEmpty())
                }.getOrDefault(emptyList())
            },
        )
    }

    private fun IxvaZoApiConfiguration.getUrl(): String {
        val endpoint: String = when {
            // Only the exact lowercase "be" uses the path without jurisdiction or version. Any
            // other value, including "BE", is lowercased into the v2 path, e.g. "RO" gives
            // quaveRaBaseUrl + "/api/ro/v2/diff".
            jurisdiction == "be" -> "$quaveRaBaseUrl/api/diff"
            else -> quaveRaBaseUrl +
                "/api/[JURISDICTION_PLACEHOLDER]/v2/diff".replace("[JURISDICTION_PLACEHOLDER]", jurisdiction.lowercase())
        }
        return endpoint
    }

    /**
     * Suspends, so it is only called inside the flow builder at collection time.
     */
    private suspend fun getConfig(): IxvaZoApiConfiguration {
        return KmpApiConfiguration.getConfig<IxvaZoApiConfiguration>()
    }

    companion object
}
