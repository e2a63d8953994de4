/*
 * This block is a button carrying a link url and label text; kind defaults to BUTTON.
 */
package com.norrivia.multiplatform.data.core.wiki.domain.model

public data class ButtonBlock(
    public override val id: String? = null,
    public override val kind: Block.Kind = Block.Kind.BUTTON,
    public val url: String,
    public val text: String,
) : Block
