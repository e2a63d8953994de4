/*
 * Maps Boom City result strings from JSON onto enum constants, accepting several spellings per
 * outcome when decoding; encoding still writes the constant name, such as TIMES_ONE.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
internal enum class ApiBoomCityResult {
    /**
     * Matching is exact, so "1 x" or "3x" fails decoding by default.
     */
    @JsonNames("1x", "1X", "1")
    TIMES_ONE,

    @JsonNames("2x", "2X", "2")
    TIMES_TWO,

    @JsonNames("5x", "5X", "5")
    TIMES_FIVE,

    @JsonNames("Blank", "BLANK", "blank")
    BLANK,

    @JsonNames("Lucky Drop", "LUCKY DROP", "lucky drop", "Lucky drop")
    LUCKY_DROP,

    @JsonNames("Dice Battle", "DICE BATTLE", "dice battle", "Dice battle")
    DICE_BATTLE,

    @JsonNames("Boom or Bust", "BOOM OR BUST", "boom or bust", "Boom or bust")
    BOOM_OR_BUST,

    @JsonNames("Power Up", "POWER UP", "power up", "Power up")
    POWER_UP,
}
