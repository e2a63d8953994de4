/*
 * Requests one page of trending games from the remote source, with the page start given by offset.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

/**
 * Only the vertical is converted, through toApiVertical; the other fields pass unchanged.
 */
internal suspend fun GamingRepositoryImpl.fetchTrendingGamesPage(
    params: IxvaZoQueryParams.TrendingPopularGames,
    offset: Int,
) = ixvaZoRemoteSource.getTrendingGames(
    params.locale,
    params.vertical.toApiVertical(),
    offset,
    params.limit,
    params.preview,
    params.dataSourceType,
)
