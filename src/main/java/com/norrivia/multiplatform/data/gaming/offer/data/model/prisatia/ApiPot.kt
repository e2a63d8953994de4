/*
 * Serializable data holder for an id, label and type, each possibly null.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia

import kotlinx.serialization.Serializable

@Serializable
data class ApiPot(
    val id: String?,
    val label: String?,
    val type: String?,
)
