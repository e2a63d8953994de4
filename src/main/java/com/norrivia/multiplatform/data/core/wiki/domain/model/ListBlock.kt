/*
 * This block is a list with its style and items; the items may nest further lists.
 */
package com.norrivia.multiplatform.data.core.wiki.domain.model

public data class ListBlock(
    public override val id: String? = null,
    public override val kind: Block.Kind = Block.Kind.LIST,
    public val style: ListBlockStyle,
    public val items: List<ListBlockItem>,
) : Block
