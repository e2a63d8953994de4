/*
 * Declares how content HTML becomes full page HTML, with an optional anchor to target.
 */
package com.norrivia.multiplatform.data.core.wiki.domain

public interface WikiTemplateRepository {
    public suspend fun getWikiPageHtml(
        wikiContentHtml: String,
        anchor: String? = null,
    ): String
}
