/*
 * Contract for fetching a wiki page's content from a remote API by link.
 */
package com.norrivia.multiplatform.data.core.wiki.data.source.remote

import com.norrivia.multiplatform.data.core.wiki.data.model.ApiWikiContent

interface WikiContentRemoteSource {

    suspend fun getWikiContent(wikiLink: String): ApiWikiContent
}
