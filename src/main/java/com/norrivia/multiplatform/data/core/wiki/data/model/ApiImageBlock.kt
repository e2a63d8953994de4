/*
 * Describes an image block in wiki content, whose data pairs an ApiFile with a caption.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("image")
data class ApiImageBlock(
    override val id: String?,
    override val type: ApiBlock.Type = ApiBlock.Type.IMAGE,
    override val data: Data,
) : ApiBlock<ApiImageBlock.Data> {

    /**
     * Neither field has a default, so decoding fails if either key is missing from the input.
     */
    @Serializable
    data class Data(
        @SerialName("file")
        val file: ApiFile,
        @SerialName("caption")
        val caption: String,
    ) : ApiBlock.Data
}
