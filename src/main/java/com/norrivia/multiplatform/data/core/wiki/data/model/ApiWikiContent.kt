package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.Serializable

/**
 * Blocks decode polymorphically by serial name, keeping their input order.
 */
@Serializable
data class ApiWikiContent(
    val title: String,
    val blocks: List<ApiBlock<ApiBlock.Data>>
)
