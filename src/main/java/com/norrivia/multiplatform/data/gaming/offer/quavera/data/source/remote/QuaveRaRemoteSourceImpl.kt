/*
 * Fetches the initial list of table states over HTTP. It waits for a registered configuration,
 * builds a state URL for its jurisdiction, requests JSON, and returns the decoded list as Success
 * or the read error as Failure. The request runs inside the inherited execute, which supplies the
 * client.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote

import app.coroutines.continuation.UserAgentProvider
import app.support.readApiError
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiTableState
import config.ApiConfigRegistry
import config.ConfigNotFoundException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.*
import result.ApiResult
import result.Failure
import result.Success

internal class QuaveRaRemoteSourceImpl(
    httpClient: HttpClient
) : UserAgentProvider(httpClient), QuaveRaRemoteSource {

    override suspend fun getInitialQuaveRaStates(): ApiResult<List<ApiTableState>> = execute { client ->
        val configuration = getApiConfig()
        // "be" uses an unversioned path. Any other jurisdiction is lowercased into the v2 path, so
        // "NL" yields base + "/api/nl/v2/state". The replace applies only to the path literal,
        // never to the base URL.
        val baseUrl = if (configuration.jurisdiction == "be") {
            "${configuration.quaveRaBaseUrl}/api/state"
        } else {
            configuration.quaveRaBaseUrl + "/api/$JURISDICTION_PLACEHOLDER/v2/state".replace(
                oldValue = JURISDICTION_PLACEHOLDER,
                newValue = configuration.jurisdiction.lowercase()
            )
        }
        val response = client.get(urlString = baseUrl) {
            header(HttpHeaders.Accept, ContentType.Application.Json)
        }
        try {
            Success(response.body<List<ApiTableState>>())
        } catch (e: Exception) {
            // The body could not be decoded; turn the raw response into an error result
            Failure(readApiError(response))
        }
    }

    // Waits up to 5 seconds for the registered configuration, otherwise fails with ConfigNotFoundException
    private suspend fun getApiConfig() =
        ApiConfigRegistry.configStore.map {
            // Entries are keyed by simple class name. Missing or differently typed values are
            // filtered out, so the flow keeps waiting until a matching configuration arrives.
            it[IxvaZoApiConfiguration::class.simpleName]
        }.filterIsInstance<IxvaZoApiConfiguration>().timeout(5_000.milliseconds).catch {
            // Timeouts and any other upstream error surface as this exception.
            throw ConfigNotFoundException(IxvaZoApiConfiguration::class.simpleName.orEmpty())
        }.first()


    private companion object {

        const val JURISDICTION_PLACEHOLDER = "[JURISDICTION_PLACEHOLDER]"
    }
}
