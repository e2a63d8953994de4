package com.norrivia.multiplatform.data.core.wiki.domain.model

/**
 * One entry of a nested list; items holds its child entries, empty for a leaf.
 */
public data class NestedListBlockItem(
    public val content: String,
    public val items: List<NestedListBlockItem>,
)
