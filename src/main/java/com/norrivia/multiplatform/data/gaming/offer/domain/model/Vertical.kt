/*
 * Names the game verticals a request filters by and maps each to an ApiVertical.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiVertical

enum class Vertical {
    DICE,
    CASINO,
    LIVE_CASINO,
    HOME,
    JACKPOT_HUB;

    /**
     * Exhaustive when: a new entry won't compile until it gets a mapping.
     */
    internal fun toApiVertical(): ApiVertical = when (this) {
        DICE -> ApiVertical.DICE
        CASINO -> ApiVertical.CASINO
        LIVE_CASINO -> ApiVertical.LIVE_CASINO
        HOME -> ApiVertical.HOME
        JACKPOT_HUB -> ApiVertical.JACKPOT_HUB
    }
}
