package com.norrivia.multiplatform.data.core.wiki.domain.model

/**
 * content is HTML markup, written out as it is.
 */
public data class RawHtmlBlock(
    public override val id: String? = null,
    public override val kind: Block.Kind = Block.Kind.RAW_HTML,
    public val content: String,
) : Block
