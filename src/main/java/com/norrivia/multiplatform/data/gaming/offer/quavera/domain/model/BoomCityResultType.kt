/*
 * Result kinds held nullably by QuaveRaHistory.BoomCity, next to displayValue.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model

enum class BoomCityResultType {
    TIMES_ONE,
    TIMES_TWO,
    TIMES_FIVE,
    BLANK,
    LUCKY_DROP,
    DICE_BATTLE,
    BOOM_OR_BUST,
    POWER_UP
}
