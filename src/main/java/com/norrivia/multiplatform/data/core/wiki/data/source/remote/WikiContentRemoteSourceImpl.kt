/*
 * Fetches wiki content over HTTP: each call builds the content URL from the configured wiki API
 * and the given link, then sends a GET through the inherited execute block.
 */
package com.norrivia.multiplatform.data.core.wiki.data.source.remote

import com.norrivia.multiplatform.data.core.wiki.data.model.ApiWikiContent
import com.norrivia.multiplatform.data.core.wiki.data.model.configuration.WikiApiConfiguration
import com.norrivia.multiplatform.network.configuration.KmpApiConfiguration
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import app.coroutines.continuation.UserAgentProvider

internal class WikiContentRemoteSourceImpl(
    httpClient: HttpClient,
) : UserAgentProvider(httpClient),
    WikiContentRemoteSource {

    /**
     * A suspend lambda, so the configuration lookup runs again on every request rather than once
     * when the object is constructed.
     */
    private val apiConfig = suspend { KmpApiConfiguration.getConfig<WikiApiConfiguration>() }

    override suspend fun getWikiContent(wikiLink: String): ApiWikiContent = execute {
        val getWikiUrl = apiConfig().getContentUrl(wikiLink)

        // body() takes ApiWikiContent from the function's return type and decodes the response
        // into it.
        it.get { url(getWikiUrl) }.body()
    }
}
