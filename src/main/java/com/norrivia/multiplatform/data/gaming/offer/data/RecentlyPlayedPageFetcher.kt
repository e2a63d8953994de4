/*
 * Turns a RecentlyPlayed query into a suspend function that maps a page number to one
 * recently-played games request, with locale, vertical and limit fixed while the page varies.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import result.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

internal class RecentlyPlayedPageFetcher(
    private val impl: GamingRepositoryImpl,
    private val played: IxvaZoQueryParams.RecentlyPlayed,
) : suspend (Int) -> ApiResult<ApiGamesResponse> {
    /**
     * The vertical is converted with toApiVertical before the call, and the page goes in as the
     * offset unchanged, so page 3 sends offset 3 whatever the limit.
     */
    override suspend operator fun invoke(page: Int): ApiResult<ApiGamesResponse> =
        impl.ixvaZoRemoteSource.getRecentlyPlayedGames(
            locale = played.locale,
            vertical = played.vertical.toApiVertical(),
            offset = page,
            limit = played.limit,
        )
}
