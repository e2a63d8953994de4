/*
 * Represents a list item as either plain text or a nested list of further items, so lists can nest
 * to any depth.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model

import com.norrivia.multiplatform.data.core.wiki.data.model.serializer.ApiListBlockItemSerializer
import kotlinx.serialization.Serializable

/**
 * ApiListBlockItemSerializer encodes and decodes this type instead of generated code.
 */
@Serializable(with = ApiListBlockItemSerializer::class)
internal sealed interface ApiListBlockItem {
    data class ApiListBlockItemString(val string: String) : ApiListBlockItem
    data class ApiListBlockItemList(val list: List<ApiListBlockItem>) : ApiListBlockItem
}
