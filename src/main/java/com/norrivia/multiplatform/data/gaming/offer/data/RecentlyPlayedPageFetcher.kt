package com.norrivia.multiplatform.data.gaming.offer.data

import api.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

class RecentlyPlayedPageFetcher(
    private val impl: GamingRepositoryImpl,
    private val played: IxvaZoQueryParams.RecentlyPlayed,
) : suspend (Int) -> ApiResult {
    /**
     * The vertical is converted to its API form on every call. The page passes through unchecked
     * and page size comes from the limit.
     */
    override suspend operator fun invoke(page: Int): ApiResult =
        impl.remoteSource.getRecentlyPlayedGames(
            locale = played.locale,
            vertical = played.vertical.toApiVertical(),
            page = page,
            size = played.limit,
        )
}
