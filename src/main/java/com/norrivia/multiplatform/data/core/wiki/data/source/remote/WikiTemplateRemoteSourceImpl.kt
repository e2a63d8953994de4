/*
 * Fetches wiki content over HTTP. Each call waits for a wiki API configuration in the shared
 * registry, builds a GET request from a URL that configuration gives, and returns the response
 * body as text. Both fetches run inside the inherited execute wrapper and use the client it
 * supplies. The configuration is looked up again on every call.
 */
package com.norrivia.multiplatform.data.core.wiki.data.source.remote

import com.norrivia.multiplatform.data.core.wiki.data.model.configuration.WikiApiConfiguration
import config.ApiConfigRegistry
import config.ConfigNotFoundException
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsText
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.timeout
import app.coroutines.continuation.UserAgentProvider

internal class WikiTemplateRemoteSourceImpl(
    httpClient: HttpClient,
) : UserAgentProvider(httpClient), WikiTemplateRemoteSource {

    // Waits for the wiki configuration to be registered; fails if it does not appear in time.
    private val apiConfig: suspend () -> WikiApiConfiguration = {
        ApiConfigRegistry.configStore
            .mapNotNull { it[WikiApiConfiguration::class.simpleName] }
            .filterIsInstance<WikiApiConfiguration>()
            .timeout(5000.milliseconds)
            .catch { throw ConfigNotFoundException(WikiApiConfiguration::class.simpleName.orEmpty()) }
            .first()
    }

    /**
     * The configuration is resolved first, so a missing registry entry fails with
     * ConfigNotFoundException after five seconds, before any request is sent.
     */
    override suspend fun fetchFileContent(fileName: String): String = execute { client ->
        val wikiApiConfig: WikiApiConfiguration = apiConfig()

        wikiApiConfig
            .run {
                val url = getWebFileUrl(fileName)

                // prepareGet only builds the statement; the chained execute() sends it, and
                // bodyAsText reads the whole response.
                client.prepareGet(url) {
                    localeCookie()
                }
            }
            .execute()
            .bodyAsText()
    }

    override suspend fun fetchHtmlContent(): String = execute { client ->
        val wikiApiConfig: WikiApiConfiguration = apiConfig()

        wikiApiConfig
            .run {
                // Unlike fetchFileContent, this takes the address straight from the configuration,
                // with no file name.
                val url = webUrl

                client.prepareGet(url) {
                    localeCookie()
                }
            }
            .execute()
            .bodyAsText()
    }
}
