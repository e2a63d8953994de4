/*
 * Models a nested-list content block, carrying its list style and recursively nested items in the
 * Data payload.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type defaults to NESTED_LIST, so decoding still succeeds when the field is absent.
 */
@Serializable
@SerialName("nestedlist")
data class ApiNestedListBlock(
    override val id: String?,
    override val type: ApiBlock.Type = ApiBlock.Type.NESTED_LIST,
    override val data: Data,
) : ApiBlock<ApiNestedListBlock.Data> {

    @Serializable
    data class Data(
        val style: ApiListBlockStyle,
        val items: List<ApiNestedListBlockItem>,
    ) : ApiBlock.Data
}
