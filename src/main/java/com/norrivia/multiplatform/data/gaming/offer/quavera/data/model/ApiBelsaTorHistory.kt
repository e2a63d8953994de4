/*
 * Decodes one JSON history entry into a triple flag and a total, each null when its key is absent.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiBelsaTorHistory(
    @SerialName("isTriple")
    val isTriple: Boolean? = null,
    @SerialName("total")
    val total: Int? = null,
)
