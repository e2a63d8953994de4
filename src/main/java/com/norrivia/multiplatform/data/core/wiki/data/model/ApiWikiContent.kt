/*
 * Pairs a title with an ordered list of mixed content blocks, which are decoded and encoded
 * through ApiBlockListSerializer instead of the default list serializer.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.Serializable
import com.norrivia.multiplatform.data.core.wiki.data.model.serializer.ApiBlockListSerializer

@Serializable
data class ApiWikiContent(
    val title: String,
    @Serializable(with = ApiBlockListSerializer::class)
    val blocks: List<ApiBlock<ApiBlock.Data>>
)
