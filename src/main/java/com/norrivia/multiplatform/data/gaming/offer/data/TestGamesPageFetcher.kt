/*
 * Fetches one page of test games: each call takes an offset, sends it with the stored test-game
 * parameters to the remote source's getTestGames, and returns that ApiResult unchanged.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import result.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

internal class TestGamesPageFetcher(
    private val repository: GamingRepositoryImpl,
    private val params: IxvaZoQueryParams.TestGames,
) : suspend (Int) -> ApiResult<ApiGamesResponse> {
    /**
     * Only the offset varies per call; locale, search text, vertical and limit stay as built, and
     * the vertical goes through toApiVertical before the request.
     */
    override suspend fun invoke(offset: Int): ApiResult<ApiGamesResponse> {
        return repository.ixvaZoRemoteSource.getTestGames(
            locale = params.locale,
            search = params.search,
            vertical = params.vertical.toApiVertical(),
            offset = offset,
            limit = params.limit,
        )
    }
}
