package com.norrivia.multiplatform.data.core.wiki.domain.model

/**
 * A rendered wiki page: html is the full document, to be loaded with webBaseUrl as its base.
 */
public data class WikiPage(
    public val title: String,
    public val webBaseUrl: String,
    public val wikiDomain: String,
    public val html: String,
)
