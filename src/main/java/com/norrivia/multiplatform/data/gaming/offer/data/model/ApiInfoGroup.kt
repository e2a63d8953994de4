/*
 * Decodes one info value; a missing type field becomes null.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiInfoGroup(
    val type: ApiInfoType? = null,
    val value: String,
)
