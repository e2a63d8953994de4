/*
 * Serializes its one constant as "freebet"; any other value fails decoding by default.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ApiQuaveRaSubType {
    @SerialName("freebet")
    FREE_BET,
}
