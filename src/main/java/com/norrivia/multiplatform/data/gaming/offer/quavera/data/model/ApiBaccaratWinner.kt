/*
 * Names a baccarat round's outcome, including ties; decoding accepts upper, lower or title case
 * spellings of each.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
internal enum class ApiBaccaratWinner {
    @JsonNames("PLAYER", "player", "Player")
    PLAYER,

    @JsonNames("BANKER", "banker", "Banker")
    BANKER,

    @JsonNames("TIE", "tie", "Tie")
    TIE
}
