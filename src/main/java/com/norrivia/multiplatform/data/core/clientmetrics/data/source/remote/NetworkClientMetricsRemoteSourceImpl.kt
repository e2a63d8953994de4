/*
 * Fetches a client metrics configuration from a remote service and posts metrics bodies to it with
 * Ktor. Both calls run inside execute, inherited from UserAgentProvider, which supplies the
 * client. Each first waits for a NetworkClientMetricsApiConfiguration in
 * ApiConfigRegistry.configStore, then builds URLs from its baseUrl.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.data.source.remote

import com.norrivia.multiplatform.data.core.clientmetrics.data.model.ApiMetricsConfig
import com.norrivia.multiplatform.data.core.clientmetrics.data.model.NetworkClientMetricsApiConfiguration
import config.ApiConfigRegistry
import config.ConfigNotFoundException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import app.coroutines.continuation.UserAgentProvider

internal class NetworkClientMetricsRemoteSourceImpl(
    httpClient: HttpClient,
) : UserAgentProvider(httpClient),
    NetworkClientMetricsRemoteSource {

    override suspend fun getConfig(): ApiMetricsConfig {
        // The registry map is keyed by the configuration's simple class name. Emissions without
        // that key, or with a value of another type, are skipped. If no match arrives within 5000
        // ms, or the flow fails, catch rethrows it as ConfigNotFoundException naming the class.
        return execute { client ->
            val config = ApiConfigRegistry.configStore
                .map { it[NetworkClientMetricsApiConfiguration::class.simpleName] }
                .filterNotNull()
                .filterIsInstance<NetworkClientMetricsApiConfiguration>()
                .timeout(5000.milliseconds)
                .catch { throw ConfigNotFoundException(NetworkClientMetricsApiConfiguration::class.simpleName.orEmpty()) }
                .first()

            client.get {
                // The path is joined by plain concatenation, so a baseUrl ending in a slash yields
                // a double slash. body() decodes the response as ApiMetricsConfig.
                url(config.baseUrl + "/config")
            }.body()
        }
    }

    override suspend fun sendMetrics(body: String) {
        execute { client ->
            val config = ApiConfigRegistry.configStore
                .map { it[NetworkClientMetricsApiConfiguration::class.simpleName] }
                .filterNotNull()
                .filterIsInstance<NetworkClientMetricsApiConfiguration>()
                .timeout(5000.milliseconds)
                .catch { throw ConfigNotFoundException(NetworkClientMetricsApiConfiguration::class.simpleName.orEmpty()) }
                .first()

            val clientMetadata = config.clientMetadata

            // Joins four metadata fields with slashes, for example "android/app/SE/1.2".
            val clientMetricsMeta = clientMetadata.run {
                "${platform.value}/$packageName/$countryName/$version"
            }

            client.post(config.baseUrl + "/instrument") {
                header("client-metrics-meta", clientMetricsMeta)
                // The caller's string is sent unchanged.
                setBody(body)
            }
        }
    }
}
