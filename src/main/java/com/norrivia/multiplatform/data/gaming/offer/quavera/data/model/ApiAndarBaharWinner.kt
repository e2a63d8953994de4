/*
 * Names the winning Andar Bahar side; decoding accepts upper, lower or title case spellings.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
internal enum class ApiAndarBaharWinner {
    @JsonNames("ANDAR", "andar", "Andar")
    ANDAR,

    @JsonNames("BAHAR", "bahar", "Bahar")
    BAHAR
}
