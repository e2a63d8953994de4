/*
 * Contract for a game cache that is replaced as a whole list and observed per game id.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.source.local

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import kotlinx.coroutines.flow.Flow

internal interface IxvaZoLocalSource {
    fun getGameById(gameId: String): Flow<Game?>
    suspend fun updateGamesCache(games: List<Game>)
}
