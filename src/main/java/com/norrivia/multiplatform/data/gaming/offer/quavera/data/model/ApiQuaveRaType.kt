/*
 * Maps game type strings in JSON to these constants: entries with @SerialName take one lowercase
 * name, while entries with @JsonNames accept each listed spelling when decoding.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
internal enum class ApiQuaveRaType {
    @SerialName("blackjack")
    BLACKJACK,

    @SerialName("roulette")
    ROULETTE,

    @JsonNames("holdem", "poker")
    HOLDEM,

    @SerialName("topcard")
    TOP_CARD,

    @SerialName("megawheel")
    MEGAWHEEL,

    @JsonNames("andarBahar", "andarbahar")
    ANDAR_BAHAR,

    @JsonNames("belsaTor", "belsator")
    SIC_BO,

    @JsonNames("dragonTiger", "dragontiger")
    DRAGON_TIGER,

    @JsonNames("sweetBonanza", "sweetbonanza")
    SWEET_BONANZA,

    @SerialName("baccarat")
    BACCARAT,

    @JsonNames("boomCity", "boomcity")
    BOOM_CITY
}
