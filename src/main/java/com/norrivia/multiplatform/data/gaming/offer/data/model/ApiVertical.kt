package com.norrivia.multiplatform.data.gaming.offer.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ApiVertical(public val value: String) {
    @SerialName("dice")
    DICE(value = "dice"),

    @SerialName("casino")
    CASINO(value = "casino"),

    /**
     * The wire form is "quavera" with no separator, unlike the constant name.
     */
    @SerialName("quavera")
    LIVE_CASINO(value = "quavera"),

    @SerialName("home")
    HOME(value = "home"),

    @SerialName("jackpothub")
    JACKPOT_HUB(value = "jackpothub"),
}
