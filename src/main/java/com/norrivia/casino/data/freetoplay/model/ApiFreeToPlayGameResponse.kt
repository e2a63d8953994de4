package com.norrivia.casino.data.freetoplay.model

/**
 * Answer of the free-to-play server's POST {gameId}/game: the URL of the game page to show.
 */
data class ApiFreeToPlayGameResponse(
    val url: String?,
)
