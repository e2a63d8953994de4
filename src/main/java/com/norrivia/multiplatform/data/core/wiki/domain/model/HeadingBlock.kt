/*
 * This block is a heading with its level, text and an optional anchor; kind defaults to HEADING.
 */
package com.norrivia.multiplatform.data.core.wiki.domain.model

public data class HeadingBlock(
    public override val id: String? = null,
    public override val kind: Block.Kind = Block.Kind.HEADING,
    public val level: HeadingBlockLevel,
    public val text: String,
    public val anchor: String? = null,
) : Block
