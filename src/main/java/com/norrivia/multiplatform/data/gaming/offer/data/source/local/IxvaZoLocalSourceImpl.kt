/*
 * Caches the latest game list as a map keyed by game id, held in a replaying shared flow and
 * shared through createStateFlow in the given scope. Each update replaces the whole map, and every
 * getGameById flow then re-emits its game or null.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.source.local

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import flowutils.createStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapLatest

internal class IxvaZoLocalSourceImpl(
    externalScope: CoroutineScope,
) : IxvaZoLocalSource {

    private val gamesFlow = MutableSharedFlow<Map<String, Game>>(
        replay = 1,
        extraBufferCapacity = 1,
    )

    private val sharedGames = gamesFlow.createStateFlow(externalScope)

    init {
        // The cache starts empty, so a lookup before any update falls through to the remote call.
        gamesFlow.tryEmit(emptyMap())
    }

    override fun getGameById(gameId: String): Flow<Game?> = sharedGames.mapLatest { cachedGames ->
        cachedGames.get(gameId)
    }

    override suspend fun updateGamesCache(games: List<Game>) {
        // If two games share an id, the later one in the list wins.
        val map: Map<String, Game> = games.associateBy { game -> game.gameId }
        gamesFlow.emit(map)
    }
}
