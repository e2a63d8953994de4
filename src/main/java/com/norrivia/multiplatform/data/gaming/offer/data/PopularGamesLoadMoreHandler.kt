/*
 * Maps a load-more signal to the TrendingPopularGames params stored at construction, returning
 * that same instance on every call.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

internal class PopularGamesLoadMoreHandler(
    private val games: IxvaZoQueryParams.TrendingPopularGames,
) {
    suspend operator fun invoke(value: GamingLoadMoreType): IxvaZoQueryParams.TrendingPopularGames {
        return games
    }
}
