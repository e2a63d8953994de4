/*
 * Fetches a wiki page from the remote source and returns it as HTML together with its title. The
 * mapper turns the raw page into a domain model, then into HTML.
 */
package com.norrivia.multiplatform.data.core.wiki.data

import com.norrivia.multiplatform.data.core.wiki.data.mapper.WikiContentRepositoryMapper
import com.norrivia.multiplatform.data.core.wiki.data.source.remote.WikiContentRemoteSource
import com.norrivia.multiplatform.data.core.wiki.domain.WikiContentRepository

class WikiContentRepositoryImpl(
    private val wikiContentRemoteSource: WikiContentRemoteSource,
    private val wikiContentRepositoryMapper: WikiContentRepositoryMapper,
) : WikiContentRepository {

    override suspend fun getWikiContentHtml(wikiLink: String): Pair<String, String> {
        val wikiPage = wikiContentRemoteSource.getWikiContent(wikiLink)
        val domain = wikiContentRepositoryMapper.mapToWikiContent(wikiPage)
        // The same domain model feeds both parts: the first element of the pair is the rendered
        // HTML and the second is the page title.
        return wikiContentRepositoryMapper.mapToHtml(domain) to domain.title
    }
}
