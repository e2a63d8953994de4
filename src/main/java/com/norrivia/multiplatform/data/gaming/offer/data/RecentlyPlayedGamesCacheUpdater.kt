/*
 * Writes the games list of each received GamesResponse into the cache held by the repository's
 * ixvaZoLocalSource, used as a suspend function value.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse

internal class RecentlyPlayedGamesCacheUpdater(
    private val repository: GamingRepositoryImpl,
) : suspend (GamesResponse) -> Unit {

    override suspend fun invoke(response: GamesResponse) {
        repository.ixvaZoLocalSource.updateGamesCache(response.games)
    }
}
