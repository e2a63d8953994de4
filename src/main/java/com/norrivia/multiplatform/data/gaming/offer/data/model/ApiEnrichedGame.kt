/*
 * Pairs an ApiGame with an integer position as one serializable record.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiEnrichedGame(
    val position: Int,
    val game: ApiGame,
)
