package com.norrivia.casino.data.freetoplay.model

/**
 * Body of the free-to-play server's POST {gameId}/game: the player's language and the extra data
 * (headers) the game was opened with.
 */
data class ApiFreeToPlayGameRequest(
    val language: String,
    val extraData: Map<String, String>?,
)
