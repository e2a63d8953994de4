package com.norrivia.multiplatform.data.core.wiki.domain.model

/**
 * headings is the header row, empty when the table has none; body holds the other rows.
 */
public data class TableBlock(
    public override val id: String? = null,
    public override val kind: Block.Kind = Block.Kind.TABLE,
    public val headings: List<String>,
    public val body: List<List<String>>,
) : Block
