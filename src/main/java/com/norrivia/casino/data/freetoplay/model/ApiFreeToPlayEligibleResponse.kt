package com.norrivia.casino.data.freetoplay.model

/**
 * Answer of the free-to-play server's GET {gameId}/eligible: whether the player may play the game
 * now (null when the server leaves it out).
 */
data class ApiFreeToPlayEligibleResponse(
    val isEligible: Boolean?,
)
