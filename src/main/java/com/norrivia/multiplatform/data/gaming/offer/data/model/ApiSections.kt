/*
 * Serializable page of sections: a totalCount plus the JSON "items" array, read into categories.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiSections(val totalCount: Int, @SerialName("items") val categories: List<ApiSection>)
