/*
 * Models a table content block that JSON selects with the discriminator "table", storing cells as
 * rows of strings plus a headings flag.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type defaults to TABLE, so input without that field still decodes; id may be null.
 */
@Serializable
@SerialName("table")
data class ApiTableBlock(
    override val id: String?,
    override val type: ApiBlock.Type = ApiBlock.Type.TABLE,
    override val data: Data
) : ApiBlock<ApiTableBlock.Data> {

    @Serializable
    data class Data(
        val withHeadings: Boolean,
        val content: List<List<String>>
    ) : ApiBlock.Data
}
