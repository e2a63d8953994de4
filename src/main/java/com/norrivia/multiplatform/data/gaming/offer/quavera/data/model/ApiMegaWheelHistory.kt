/*
 * Decodes a JSON history entry holding one number, which stays null when that key is absent.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiMegaWheelHistory(
    @SerialName("number")
    val number: Int? = null,
)
