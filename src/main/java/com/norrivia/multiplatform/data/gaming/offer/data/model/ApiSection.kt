/*
 * Holds one decoded section; id and title are required, while a missing type or context becomes
 * null.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiSection(
    val id: String,
    val title: String,
    val type: ApiSectionType? = null,
    val context: ApiSectionContext? = null,
)
