/*
 * Product verticals, from home and casino to dice, live casino and jackpot hub.
 */
package com.norrivia.casino.feature.common.vertical.model

enum class ProductVertical {
    HOME,
    CASINO,
    DICE,
    LIVE_CASINO,
    JACKPOT_HUB
}
