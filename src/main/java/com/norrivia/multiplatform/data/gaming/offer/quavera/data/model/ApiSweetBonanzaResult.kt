/*
 * Decodes result values from JSON: the numbers arrive as the strings "1", "2" or "5", and each
 * bonus accepts several capitalisations of its name.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
internal enum class ApiSweetBonanzaResult {
    @SerialName("1")
    ONE,

    @SerialName("2")
    TWO,

    @SerialName("5")
    FIVE,

    /**
     * Decoding "candy drop" yields CANDY_DROP, while encoding writes "CANDY_DROP".
     */
    @JsonNames("Candy Drop", "CANDY DROP", "candy drop", "Candy drop")
    CANDY_DROP,

    @JsonNames("Bubble Surprise", "BUBBLE SURPRISE", "bubble surprise", "Bubble surprise")
    BUBBLE_SURPRISE,

    @JsonNames("Sweet Spins", "SWEET SPINS", "sweet spins", "Sweet spins")
    SWEET_SPINS,

    @JsonNames("Sugar Bomb", "SUGAR BOMB", "sugar bomb", "Sugar bomb")
    SUGAR_BOMB,
}
