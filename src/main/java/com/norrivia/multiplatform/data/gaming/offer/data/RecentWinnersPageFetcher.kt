package com.norrivia.multiplatform.data.gaming.offer.data

import api.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

class RecentWinnersPageFetcher(
    private val impl: GamingRepositoryImpl,
    private val winners: IxvaZoQueryParams.RecentWinners,
) : suspend (Int) -> ApiResult {
    /**
     * The page number passes through unchecked. Page size comes from the captured limit and locale
     * from the same params.
     */
    override suspend operator fun invoke(page: Int): ApiResult =
        impl.remoteSource.getWinners(
            locale = winners.locale,
            page = page,
            size = winners.limit,
        )
}
