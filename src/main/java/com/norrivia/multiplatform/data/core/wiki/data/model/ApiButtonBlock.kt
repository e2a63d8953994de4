/*
 * Wire form of a button block, registered under the serial name "button". Its data payload carries
 * a link string and a text string.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("button")
internal data class ApiButtonBlock(
    override val id: String?,
    override val type: ApiBlock.Type = ApiBlock.Type.BUTTON,
    override val data: Data,
) : ApiBlock<ApiButtonBlock.Data> {

    @Serializable
    data class Data(
        @SerialName("link")
        val link: String,
        @SerialName("text")
        val text: String,
    ) : ApiBlock.Data
}
