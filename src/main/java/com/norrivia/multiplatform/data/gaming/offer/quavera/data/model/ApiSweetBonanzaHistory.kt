/*
 * Decodes a JSON history entry whose result object becomes an ApiSweetBonanzaResult, or null when
 * that key is absent.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiSweetBonanzaHistory(
    @SerialName("result")
    val result: ApiSweetBonanzaResult? = null,
)
