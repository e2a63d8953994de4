/*
 * Contract for merging an HTML page template with rendered wiki content, a stylesheet path and an
 * optional anchor.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper

interface WikiTemplateRepositoryMapper {

    fun mapToWikiPageHtml(
        htmlTemplate: String,
        stylesheetPath: String,
        wikiContentHtml: String,
        anchor: String? = null,
    ): String
}
