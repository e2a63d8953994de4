/*
 * Turns a RecentWinners query into a suspend function that maps a page number to one winners
 * request on the repository's remote source, with locale and limit fixed.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import result.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiWinnersResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

internal class RecentWinnersPageFetcher(
    private val impl: GamingRepositoryImpl,
    private val winners: IxvaZoQueryParams.RecentWinners,
) : suspend (Int) -> ApiResult<ApiWinnersResponse> {
    /**
     * The page goes in as the offset unchanged and is not multiplied by the limit, so with limit
     * 20, page 2 sends offset 2.
     */
    override suspend operator fun invoke(page: Int): ApiResult<ApiWinnersResponse> =
        impl.ixvaZoRemoteSource.getWinners(
            locale = winners.locale,
            offset = page,
            limit = winners.limit,
        )
}
