/*
 * Pairs an id with its table states; a missing data field decodes as null.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiTableStateWrapper(
    val id: String,
    val data: List<ApiTableState>? = null,
)
