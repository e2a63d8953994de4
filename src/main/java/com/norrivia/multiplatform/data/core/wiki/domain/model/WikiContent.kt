/*
 * A wiki page's title and blocks, as mapToWikiContent returns them.
 */
package com.norrivia.multiplatform.data.core.wiki.domain.model

public data class WikiContent(
    public val title: String,
    public val blocks: List<Block>,
)
