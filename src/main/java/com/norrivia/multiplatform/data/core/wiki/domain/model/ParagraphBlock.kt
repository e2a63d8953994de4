/*
 * A block of paragraph text; id may be absent, and kind defaults to PARAGRAPH.
 */
package com.norrivia.multiplatform.data.core.wiki.domain.model

public data class ParagraphBlock(
    public override val id: String? = null,
    public override val kind: Block.Kind = Block.Kind.PARAGRAPH,
    public val text: String,
) : Block
