/*
 * Maps a wiki block of raw HTML for kotlinx.serialization, keeping the markup string in a nested
 * data object.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raw")
internal data class ApiRawHtmlBlock(
    @SerialName("id")
    override val id: String?,
    @SerialName("type")
    override val type: ApiBlock.Type = ApiBlock.Type.RAW_HTML,
    @SerialName("data")
    override val data: Data,
) : ApiBlock<ApiRawHtmlBlock.Data> {

    /**
     * A missing "html" key fails decoding, since the field has no default value.
     */
    @Serializable
    internal data class Data(
        @SerialName("html")
        val html: String,
    ) : ApiBlock.Data
}
