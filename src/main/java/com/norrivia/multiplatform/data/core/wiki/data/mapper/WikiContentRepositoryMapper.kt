/*
 * Two steps of the wiki pipeline: API content becomes WikiContent, and WikiContent is then
 * rendered to an HTML string.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper

import com.norrivia.multiplatform.data.core.wiki.data.model.ApiWikiContent
import com.norrivia.multiplatform.data.core.wiki.domain.model.WikiContent

interface WikiContentRepositoryMapper {
    fun mapToWikiContent(apiWikiContent: ApiWikiContent): WikiContent

    fun mapToHtml(wikiContent: WikiContent): String
}
