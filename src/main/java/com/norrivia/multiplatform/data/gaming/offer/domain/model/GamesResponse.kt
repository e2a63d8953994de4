/*
 * Pairs a games list with a totalCount stored apart from it.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model

data class GamesResponse(
    val totalCount: Int,
    val games: List<Game>,
)
