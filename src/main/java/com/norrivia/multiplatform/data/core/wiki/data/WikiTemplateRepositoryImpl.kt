/*
 * Builds a full wiki page in three dependent steps. It fetches the index HTML, then fetches the
 * app script it names, then reads the bootstrap stylesheet id from that script. The mapper
 * combines these with the content and optional anchor.
 */
package com.norrivia.multiplatform.data.core.wiki.data

import utils.extractMatch

import com.norrivia.multiplatform.data.core.wiki.data.mapper.WikiTemplateRepositoryMapper
import com.norrivia.multiplatform.data.core.wiki.data.source.remote.WikiTemplateRemoteSource
import com.norrivia.multiplatform.data.core.wiki.domain.WikiTemplateRepository

class WikiTemplateRepositoryImpl(
    private val wikiTemplateRemoteSource: WikiTemplateRemoteSource,
    private val wikiTemplateRepositoryMapper: WikiTemplateRepositoryMapper,
) : WikiTemplateRepository {

    override suspend fun getWikiPageHtml(
        wikiContentHtml: String,
        anchor: String?,
    ): String {
        val indexHtml = wikiTemplateRemoteSource.fetchHtmlContent()
        // The app script is located through its path inside the index page
        val appJs = wikiTemplateRemoteSource.fetchFileContent(indexHtml.extractMatch("static/js/app.+?.js").substringAfter("static/js/"))
        // Reads the quoted id after src_bootstrap_ts: in the text that follows "static/css/". For
        // example, src_bootstrap_ts:"ab12" gives /static/css/src_bootstrap_ts.ab12.css.
        val bootstrapPath = "/static/css/src_bootstrap_ts.${appJs.substringAfter("static/css/").extractMatch("src_bootstrap_ts:\"[0-9a-z]+?\"").substringAfter("src_bootstrap_ts:").removeSurrounding("\"")}.css"
        return wikiTemplateRepositoryMapper.mapToWikiPageHtml(indexHtml, bootstrapPath, wikiContentHtml, anchor)
    }

    companion object
}
