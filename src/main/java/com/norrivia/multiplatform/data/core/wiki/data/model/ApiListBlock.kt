/*
 * Models a wiki API list block, serialized under the name "list"; its type defaults to LIST when
 * decoded input omits it.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("list")
internal data class ApiListBlock(
    @SerialName("id")
    override val id: String?,
    @SerialName("type")
    override val type: ApiBlock.Type = ApiBlock.Type.LIST,
    @SerialName("data")
    override val data: Data,
) : ApiBlock<ApiListBlock.Data> {
    /**
     * Holds the list style and the top-level items, and any item may itself be a nested list.
     */
    @Serializable
    data class Data(
        val style: ApiListBlockStyle,
        val items: List<ApiListBlockItem>
    ) : ApiBlock.Data
}
