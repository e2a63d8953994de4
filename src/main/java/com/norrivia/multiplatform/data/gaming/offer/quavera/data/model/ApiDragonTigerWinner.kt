/*
 * Decodes Dragon Tiger winners written in upper, title or lower case; mixed casing such as
 * "dRagon" fails by default.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
internal enum class ApiDragonTigerWinner {
    @JsonNames("DRAGON", "Dragon", "dragon")
    DRAGON,

    @JsonNames("TIGER", "Tiger", "tiger")
    TIGER,

    @JsonNames("TIE", "Tie", "tie")
    TIE,
}
