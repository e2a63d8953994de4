/*
 * Holds an entry's text and child entries of the same type, so lists can nest to any depth.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiNestedListBlockItem(
    val content: String,
    val items: List<ApiNestedListBlockItem>,
)
