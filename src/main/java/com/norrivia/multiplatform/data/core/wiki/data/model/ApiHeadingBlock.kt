/*
 * Serializable heading block tagged "header" that implements ApiBlock, with a Data payload of
 * text, level and an optional anchor.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because type defaults to HEADING, input that leaves out the type field still decodes as a
 * heading.
 */
@Serializable
@SerialName("header")
internal data class ApiHeadingBlock(
    override val id: String?,
    override val type: ApiBlock.Type = ApiBlock.Type.HEADING,
    override val data: Data,
) : ApiBlock<ApiHeadingBlock.Data> {
    @Serializable
    internal data class Data(
        val text: String,
        @SerialName("level")
        val level: Int,
        val anchor: String?,
    ) : ApiBlock.Data
}
