/*
 * Declares how a wiki link is resolved into its content HTML, returned as a pair of strings.
 */
package com.norrivia.multiplatform.data.core.wiki.domain

public interface WikiContentRepository {
    public suspend fun getWikiContentHtml(
        wikiLink: String
    ): Pair<String, String>
}
