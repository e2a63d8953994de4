/*
 * Requests one page of popular games from the remote source at a given offset, taking the other
 * request arguments from the stored params.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import result.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

internal class PopularGamesPageFetcher(
    private val impl: GamingRepositoryImpl,
    private val games: IxvaZoQueryParams.TrendingPopularGames,
) {
    suspend operator fun invoke(offset: Int): ApiResult<*> {
        // The vertical is converted with toApiVertical before the call, and the result is returned
        // unchanged.
        return impl.ixvaZoRemoteSource.getPopularGames(
            games.locale,
            games.vertical.toApiVertical(),
            offset,
            games.limit,
            games.preview,
            games.dataSourceType,
        )
    }
}
