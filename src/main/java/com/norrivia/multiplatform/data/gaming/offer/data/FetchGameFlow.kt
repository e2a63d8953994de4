/*
 * Builds a cold flow that fetches one game from the remote source and maps it to a domain result;
 * live games re-emit with each stats update, while other games emit once.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGameKind
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import result.ApiResult
import result.Success
import result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal fun GamingRepositoryImpl.fetchGameFlow(
    gameId: String,
    locale: String,
): Flow<KmpResult<Game>> = flow {
    val result = ixvaZoRemoteSource.getGame(gameId, locale)
    if (result is Success) {
        val apiGame = result.value
        // For live games, each stats emission is combined with the fetched game, so this flow
        // stays open as long as the stats flow does.
        if (apiGame.gameKind == ApiGameKind.LIVE) {
            emitAll(
                quaveRaRepository.quaveRaStats.map { stats ->
                    KmpResult.Success(
                        gamingRepositoryMapper.mapToGameResponseResult(apiGame, stats),
                    )
                },
            )
        } else {
            emit(KmpResult.Success(gamingRepositoryMapper.mapToGameResponseResult(apiGame)))
        }
    } else {
        // The remote error is passed on inside a KmpResult.Failure.
        emit(KmpResult.Failure((result as Failure).error))
    }
}
