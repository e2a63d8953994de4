/*
 * Fetches one page of search results: each call takes an offset, sends it with the stored search
 * parameters to the remote source's getGames, and returns that ApiResult unchanged.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import result.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

internal class SearchGamesPageFetcher(
    private val repository: GamingRepositoryImpl,
    private val params: IxvaZoQueryParams.Search,
) : suspend (Int) -> ApiResult<ApiGamesResponse> {
    /**
     * Only the offset changes between calls; locale, search text, vertical and limit come from the
     * params fixed at construction, with the vertical converted by toApiVertical first.
     */
    override suspend fun invoke(offset: Int): ApiResult<ApiGamesResponse> {
        return repository.ixvaZoRemoteSource.getGames(
            locale = params.locale,
            search = params.search,
            vertical = params.vertical.toApiVertical(),
            offset = offset,
            limit = params.limit,
        )
    }
}
