package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A failed request's error as the repository's result, as its own network errors end up. */
internal fun GamingRepositoryImpl.asResultFailure(error: Throwable): KmpResult<Nothing> = KmpResult.Failure(error)

/** Writes the games of a recently played response to the local games cache. */
internal suspend fun GamingRepositoryImpl.transformRemoteRecentlyPlayedGames(response: GamesResponse) =
    RecentlyPlayedGamesCacheUpdater(this).invoke(response)

/** Each trending games response wrapped in a success result. */
@Suppress("UNCHECKED_CAST")
internal fun Flow<Any?>.mapTrendingGames(): Flow<Any?> = flow {
    (this@mapTrendingGames as Flow<GamesResponse>).mapTrendingGamesToSuccess(this as FlowCollector<KmpResult<GamesResponse>>)
}
