/*
 * Maps a wiki paragraph block for kotlinx.serialization, keeping its text in a nested data object.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("paragraph")
internal data class ApiParagraphBlock(
    @SerialName("id")
    override val id: String?,
    @SerialName("type")
    override val type: ApiBlock.Type = ApiBlock.Type.PARAGRAPH,
    @SerialName("data")
    override val data: Data,
) : ApiBlock<ApiParagraphBlock.Data> {

    /**
     * Holds only the text; a missing "text" key fails decoding because the field has no default.
     */
    @Serializable
    internal data class Data(
        @SerialName("text")
        val text: String,
    ) : ApiBlock.Data
}
