/*
 * Reads and writes these constants as the single letters R, L and T; no other spelling decodes.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ApiFormType {
    @SerialName("R")
    RIGHT,
    @SerialName("L")
    LEFT,
    @SerialName("T")
    TIE,
}
