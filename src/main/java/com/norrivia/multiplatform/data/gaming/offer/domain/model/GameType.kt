/*
 * The kinds of game in the offer, stored on each Game as gameType.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model

enum class GameType {
    GENERIC,
    LIVE,
    BINGO,
    GOLDEN_RACE,
    NSOFT_VIRTUAL,
}
