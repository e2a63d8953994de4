/*
 * A list block whose items nest through NestedListBlockItem, with one style for every level; kind
 * defaults to NESTED_LIST.
 */
package com.norrivia.multiplatform.data.core.wiki.domain.model

public data class NestedListBlock(
    public override val id: String? = null,
    public override val kind: Block.Kind = Block.Kind.NESTED_LIST,
    public val style: ListBlockStyle,
    public val items: List<NestedListBlockItem>,
) : Block
